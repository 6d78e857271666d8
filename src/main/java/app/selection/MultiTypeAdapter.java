/*
 * Shows a fixed array of items in a RecyclerView, where an item's runtime class selects a view
 * type and a registered factory creates its binding. onCreateViewHolder builds a BindingViewHolder
 * from the factory for the type that getItemViewType reports. onBindViewHolder then attaches a
 * click dispatcher and binds the item at that position. Item ids are plain positions.
 */
package app.selection;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import model.ItemClickListener;

import app.emoji.ItemClickDispatcher;

import function.ItemPredicate;

import bind.ViewBinding;

import widget.SelectionMode;

import com.annimon.stream.Stream;

import com.annimon.stream.operator.ObjMap;

public final class MultiTypeAdapter extends BaseSelectionAdapter {

    public final HashMap<Class<?>, ItemClickListener> listenersByType = new HashMap<>();
    public ItemClickListener clickListener;
    public final SelectionMode selectionMode = SelectionMode.NONE;
    public final ArrayList<Object> selectedPositions = new ArrayList<>();
    public final Object[] items;
    public final SparseArray<ViewTypeBinding> binders;
    public final HashMap<Class<?>, Integer> viewTypes;

    public MultiTypeAdapter(Object[] items, ViewHolderFactory factory) {
        this.items = items;
        this.binders = new SparseArray<>();
        this.viewTypes = new HashMap<>();

        // Only the first item's class is registered, as view type 0 since the map is still empty,
        // so items must be non-empty and every item must have that exact class for getItemViewType
        // to find a type.
        Class<?> itemClass = items[0].getClass();
        int viewTypeId = viewTypes.size();
        binders.put(viewTypeId, new ViewTypeBinding(factory));
        viewTypes.put(itemClass, viewTypeId);
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an id follows the index rather than the item.
        return position;
    }

    @Override
    public final Object getItem(int position) {
        return items[position];
    }

    @Override
    public final int getItemCount() {
        return items.length;
    }

    /**
     * Compares by identity, not equals, and returns the first matching index or -1 when the object
     * is absent; equal but distinct objects are not found.
     */
    public final int indexOf(Object item) {
        int index = -1;
        for (int i = 0; i < items.length; i++) {
            if (items[i] == item) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // viewType comes from getItemViewType, so it is a key registered in the constructor.
        ViewBinding binding = binders.get(viewType).factory.create(parent);
        return new BindingViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder binding = (BindingViewHolder) holder;

        // A new dispatcher is attached on each bind, replacing the listener left from the view's
        // previous position.
        ItemClickDispatcher onClickListener = new ItemClickDispatcher(this, 1, binding);
        binding.itemView.setOnClickListener(onClickListener);

        Object item = items[position];

        ViewBinding viewBinding = binding.binding;
        // The binding receives the raw item object; matching it to the factory's layout relies on
        // the class-to-type map.
        viewBinding.bind(item);

        if (selectionMode != SelectionMode.NONE) {
            View root = viewBinding.getRoot();
            Stream<Object> selectedRange = Stream.of(selectedPositions);
            ItemPredicate indexOfItem = new ItemPredicate(2, this);
            ObjMap<Object, Integer> iterator = new ObjMap<>(selectedRange.iterator(), indexOfItem);
            ArrayList<Object> positions = new ArrayList<>();
            while (iterator.hasNext()) {
                positions.add(iterator.next());
            }
            root.setSelected(positions.contains(position));
        }
    }

    @Override
    public final void bindItemView(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder binding = (BindingViewHolder) holder;
        onBindViewHolder(binding, position);

        Object item = items[position];

        ViewBinding viewBinding = binding.binding;
        viewBinding.bind(item);

        if (selectionMode != SelectionMode.NONE) {
            View root = viewBinding.getRoot();
            Stream<Object> selectedRange = Stream.of(selectedPositions);
            ItemPredicate indexOfItem = new ItemPredicate(2, this);
            ObjMap<Object, Integer> iterator = new ObjMap<>(selectedRange.iterator(), indexOfItem);
            ArrayList<Object> positions = new ArrayList<>();
            while (iterator.hasNext()) {
                positions.add(iterator.next());
            }
            root.setSelected(positions.contains(position));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Looks up the exact runtime class, so a subclass of the registered class has no entry.
        Class<?> itemClass = items[position].getClass();
        return viewTypes.get(itemClass);
    }
}
