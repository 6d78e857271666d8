/*
 * RecyclerView adapter for symbol entries; each row shows the symbol on a button beside a text
 * view holding its description. Rows come from the public items field. Assigning a new list does
 * not redraw anything by itself, so the adapter has to be notified afterwards, for example with
 * notifyDataSetChanged.
 */
package app.symbols.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.data.SymbolEntry;
import app.emoji.ActionClickListener;
import app.util.Preconditions;

import soo.project.Symbols.R;

public final class SymbolListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 until a list is assigned.
     */
    public List<SymbolEntry> items = CollectionsKt.emptyList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SymbolViewHolder symbolViewHolder = (SymbolViewHolder) viewHolder;
        Button button = symbolViewHolder.button;
        button.setText(((SymbolEntry) this.items.get(i)).symbol);
        // A new listener is attached on every bind because holders are reused for different
        // positions; it is given the holder rather than a fixed text.
        button.setOnClickListener(new ActionClickListener(10, symbolViewHolder));
        symbolViewHolder.description.setText(((SymbolEntry) this.items.get(i)).description);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Preconditions.checkNotNullParameter(recyclerView, "parent");
        // The parent is passed for layout parameters but the view is not attached, since
        // RecyclerView adds row views itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.search_holder, recyclerView, false);
        Preconditions.checkNotNullExpressionValue(inflate, "view");
        return new SymbolViewHolder(inflate);
    }
}
