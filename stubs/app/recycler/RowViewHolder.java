// Stand-in for Carbon's RowViewHolder: the holder of one row list row.
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RowViewHolder extends RecyclerView.ViewHolder {

    public RowViewHolder(View itemView) {
        super(itemView);
    }
}
