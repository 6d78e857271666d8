// Stand-in for Carbon's default item colours: the text colour of the context's theme.
package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ColorResolver {

    public static final ColorResolver DEFAULT = new ColorResolver();

    public ColorStateList defaultTextColor(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        try {
            return attributes.getColorStateList(0);
        } finally {
            attributes.recycle();
        }
    }
}
