package app.symbols.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o1;
import androidx.recyclerview.widget.p0_2;

import java.util.List;

import app.collections.EmptyItemList;
import app.data.SymbolEntry;
import app.emoji.DispatchClickListener;
import app.util.Preconditions;

import soo.project.Symbols.R;

public final class SymbolListAdapter extends p0_2 {
    /**
     * Starts empty, so the count is 0 before any list is assigned. Elements are cast to
     * SymbolEntry when bound.
     */
    public List items = EmptyItemList.INSTANCE;

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void f(o1 viewHolder, int i) {
        SymbolViewHolder symbolViewHolder = (SymbolViewHolder) viewHolder;
        Button button = symbolViewHolder.button;
        button.setText(((SymbolEntry) this.items.get(i)).symbol);
        // A new listener is set on every bind because holders are reused for other positions.
        button.setOnClickListener(new DispatchClickListener(10, symbolViewHolder));
        symbolViewHolder.description.setText(((SymbolEntry) this.items.get(i)).description);
    }

    @Override
    public final o1 h(RecyclerView recyclerView, int i) {
        Preconditions.checkNotNullParameter(recyclerView, "parent");
        // Inflated against the RecyclerView for layout params but not attached, since the
        // RecyclerView adds it itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.search_holder, recyclerView, false);
        Preconditions.checkNotNullExpressionValue(inflate, "view");
        return new SymbolViewHolder(inflate);
    }
}
