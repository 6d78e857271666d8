// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is not served): maps
// the views of a tagged layout to binding slots and runs the subclass's bindings when asked. The
// members the bindings override or call keep the optimiser's letters: L() is executeBindings,
// N() hasPendingBindings, R() setVariable, s() notifyPropertyChanged, Q() executePendingBindings
// and y the root view.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * The root view of the layout.
     */
    public final View y;

    public ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.y = root;
    }

    /**
     * Returns numBindings slots: a view tagged "binding_N" (or a root tagged "layout/name_N") goes to
     * slot N, a view whose id is in viewsWithIds to the slot given there. The first view found for a
     * slot keeps it.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                index = Integer.parseInt(tag.substring(underscoreIndex + 1));
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index < 0 && viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String text, int start) {
        if (start >= text.length()) {
            return false;
        }
        for (int i = start; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the pending changes to the views.
     */
    protected abstract void L();

    /**
     * Whether changes are waiting for L().
     */
    public abstract boolean N();

    /**
     * Sets the layout variable variableId; false when the layout has no such variable.
     */
    public abstract boolean R(int variableId, Object value);

    /**
     * Tells property observers that the data changed. None can register with this stand-in, so
     * there is nobody to tell.
     */
    public void s() {
    }

    /**
     * Runs the pending bindings now.
     */
    protected void Q() {
        if (N()) {
            L();
        }
    }

    public View getRoot() {
        return y;
    }
}
