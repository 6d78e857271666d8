/*
 * Holds a ViewBinding for RecyclerView, using its root view as the item view so adapters can
 * rebind it later.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import bind.ViewBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ViewBinding binding;

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
