package androidx.appcompat.widget;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Two roles merged by the optimiser into one class. As SelectableAdapter's diff callback (type
 * 10), o is the old list and p the new one, and items are the same when they are equal. For
 * DeliverRunnable, p holds the Room database.
 */
public final class a0_2 extends DiffUtil.Callback {

    public Object o;
    public Object p;

    public a0_2(int type) {
    }

    /**
     * Whether old item oldItemPosition equals new item newItemPosition.
     */
    public boolean b(int oldItemPosition, int newItemPosition) {
        return Objects.equals(((List<?>) o).get(oldItemPosition), ((List<?>) p).get(newItemPosition));
    }

    @Override
    public int getOldListSize() {
        return ((List<?>) o).size();
    }

    @Override
    public int getNewListSize() {
        return ((List<?>) p).size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return b(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return b(oldItemPosition, newItemPosition);
    }
}
