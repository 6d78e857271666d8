// Stand-in for Carbon's RowListAdapter, as far as its click dispatch: a click on a row goes to
// the listener for the exact class of its item, then to the general listener.
package app.recycler;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import model.ItemClickListener;

public class RowListAdapter {

    public final HashMap<Class<?>, ItemClickListener> listenersByType = new HashMap<>();
    public ItemClickListener clickListener;
    public final List<?> items;

    public RowListAdapter(List<?> items) {
        this.items = items;
    }

    public void onItemClick(View view, int position) {
        if (position < 0 || position >= items.size()) return;
        Object item = items.get(position);
        ItemClickListener typeListener = listenersByType.get(item.getClass());
        if (typeListener != null) typeListener.onClick(position, view, item);
        if (clickListener != null) clickListener.onClick(position, view, item);
    }
}
