// Stand-in for Carbon's item-to-position method references, merged by the optimiser: type 2 looks
// the item up in a MultiTypeAdapter, type 3 in a list.
package function;

import app.selection.MultiTypeAdapter;

import com.annimon.stream.function.Function;

import java.util.List;

public final class ItemPredicate implements Function<Object, Integer> {

    private final int type;
    private final Object items;

    public ItemPredicate(int type, Object items) {
        this.type = type;
        this.items = items;
    }

    @Override
    public Integer apply(Object item) {
        if (type == 2) {
            return ((MultiTypeAdapter) items).indexOf(item);
        }
        return ((List<?>) items).indexOf(item);
    }
}
