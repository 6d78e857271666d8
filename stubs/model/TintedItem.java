// Stand-in for Carbon's navigation item: an icon, its tint and a label.
package model;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class TintedItem {
    public Drawable icon;
    public ColorStateList tint;
    public CharSequence label;
}
