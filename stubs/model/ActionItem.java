// Stand-in for Carbon's floating-action-menu item: its label, icon and enabled state.
package model;

import android.graphics.drawable.Drawable;

public class ActionItem {
    public CharSequence label;
    public boolean enabled;
    public Drawable icon;
}
