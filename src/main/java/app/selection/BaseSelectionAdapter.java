package app.selection;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the adapters here: items are read through getItem, views are created for the hosting
 * RecyclerView, and every bind, with or without payloads, goes through bindItemView.
 */
public abstract class BaseSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract Object getItem(int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    public abstract void bindItemView(RecyclerView.ViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bindItemView(holder, position);
    }

    /**
     * Redraws the row at position, with the new selection state as payload.
     */
    public final void setItemSelected(int position, boolean selected) {
        notifyItemChanged(position, selected);
    }

    public final void notifySelectionChanged() {
        notifyDataSetChanged();
    }
}
