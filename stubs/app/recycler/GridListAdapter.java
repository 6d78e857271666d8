// Stand-in for Carbon's GridListAdapter, as far as its click dispatch, which it shares with the row
// list adapter: a click on a cell goes to the listener for the exact class of its item, then to the
// general listener.
package app.recycler;

import java.util.List;

public class GridListAdapter extends RowListAdapter {

    public GridListAdapter(List<?> items) {
        super(items);
    }
}
