/*
 * Shows TintedItem objects on top of SelectableAdapter's list and selection. One factory creates
 * every binding. Each bind sets a click dispatcher, binds the item and marks the row selected when
 * the selection list contains its position.
 */
package app.selection;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import model.TintedItem;

import app.emoji.ItemClickDispatcher;

import bind.ViewBinding;

import widget.SelectionMode;

public final class SingleTypeAdapter extends SelectableAdapter {

    public final SparseArray<ViewTypeBinding> binders;
    public final HashMap<Class<?>, Integer> viewTypes;

    public SingleTypeAdapter(ViewHolderFactory factory) {
        this.binders = new SparseArray<>();
        this.viewTypes = new HashMap<>();
        // The map is empty here, so TintedItem gets view type 0 and is the only registered class;
        // getItemViewType needs each item's runtime class to be exactly TintedItem.
        int viewTypeId = viewTypes.size();
        binders.put(viewTypeId, new ViewTypeBinding(factory));
        viewTypes.put(TintedItem.class, viewTypeId);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        ViewBinding binding = binders.get(viewType).factory.create(parent);
        return new BindingViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder binding = (BindingViewHolder) holder;

        // A fresh dispatcher replaces the listener left from the view's previous position on each
        // bind.
        ItemClickDispatcher onClickListener = new ItemClickDispatcher(this, 2, binding);
        binding.itemView.setOnClickListener(onClickListener);

        Object item = getItem(position);

        ViewBinding viewBinding = binding.binding;
        viewBinding.bind(item);

        if (selectionMode != SelectionMode.NONE) {
            // getSelectedItems builds a new list on each call, so this runs once per bound row.
            viewBinding.getRoot().setSelected(this.getSelectedItems().contains(position));
        }
    }

    @Override
    public final void bindItemView(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder binding = (BindingViewHolder) holder;
        onBindViewHolder(binding, position);

        Object item = getItem(position);

        ViewBinding viewBinding = binding.binding;
        viewBinding.bind(item);

        if (selectionMode != SelectionMode.NONE) {
            viewBinding.getRoot().setSelected(this.getSelectedItems().contains(position));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        Class<?> itemClass = getItem(position).getClass();
        return viewTypes.get(itemClass);
    }
}
