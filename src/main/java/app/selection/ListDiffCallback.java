package app.selection;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Two roles merged by the optimiser into one class. As SelectableAdapter's diff callback (type
 * 10), oldList is the old list and newList the new one, and items are the same when they are
 * equal. For DeliverRunnable, newList holds the Room database.
 */
public final class ListDiffCallback extends DiffUtil.Callback {

    public Object oldList;
    public Object newList;

    public ListDiffCallback(int type) {
    }

    /**
     * Whether old item oldItemPosition equals new item newItemPosition.
     */
    public boolean itemsEqual(int oldItemPosition, int newItemPosition) {
        return Objects.equals(((List<?>) oldList).get(oldItemPosition), ((List<?>) newList).get(newItemPosition));
    }

    @Override
    public int getOldListSize() {
        return ((List<?>) oldList).size();
    }

    @Override
    public int getNewListSize() {
        return ((List<?>) newList).size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return itemsEqual(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return itemsEqual(oldItemPosition, newItemPosition);
    }
}
