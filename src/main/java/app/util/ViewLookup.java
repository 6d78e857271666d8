package app.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewLookup {
    /**
     * Looks for id below the direct children of root, not at root itself; null when absent.
     */
    public static View findChild(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
