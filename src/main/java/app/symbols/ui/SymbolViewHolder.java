/*
 * Holds the button and description views of one search row, looked up once in the constructor so
 * binding does not search the view tree again. Both ids must exist in the row layout, and the
 * views must be a Button and a TextView, or construction fails.
 */
package app.symbols.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Preconditions;

import soo.project.Symbols.R;

public final class SymbolViewHolder extends RecyclerView.ViewHolder {
    public final Button button;
    public final TextView description;

    public SymbolViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.button);
        Preconditions.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.button)");
        this.button = (Button) findViewById;
        View findViewById2 = view.findViewById(R.id.description);
        Preconditions.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.description)");
        this.description = (TextView) findViewById2;
    }
}
