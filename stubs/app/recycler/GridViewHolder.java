// Stand-in for Carbon's GridViewHolder: the holder of one grid cell.
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridViewHolder extends RecyclerView.ViewHolder {

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
