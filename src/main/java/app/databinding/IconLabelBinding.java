/*
 * Binds a TintedItem to an icon and a label in a LinearLayout. setData stores the item in
 * boundData and raises bit 1. L clears the flags, reads the item's label, tint and icon, and tints
 * the icon with the item's tint. The label's text color follows the same tint, or the theme's
 * default text color from ColorResolver when the tint is null.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.BR;
import carbon.widget.ImageView;
import carbon.widget.Label;
import carbon.widget.LinearLayout;

import model.TintedItem;

import soo.project.Symbols.R;

import theme.ColorResolver;

public final class IconLabelBinding extends ObjectBindingBase {

    public final ImageView icon;
    public final Label label;
    public long dirtyFlags = -1;

    public IconLabelBinding(View view) {
        super(view);
        // Three slots: 0 is the LinearLayout, 1 the icon and 2 the label.
        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (Label) bindings[2];
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2;
        }
        Q();
    }

    @Override
    public final void L() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TintedItem data = (TintedItem) this.boundData;
        CharSequence labelValue = null;
        boolean isColorTint = false;
        ColorStateList tintList = null;
        Drawable srcCompat = null;

        if ((dirtyFlags & 3) != 0) {

            if (data != null) {
                labelValue = data.label;
                tintList = data.tint;
                srcCompat = data.icon;
            }
            // A null item leaves tintList null too, so isColorTint is true and the label gets the
            // theme color, just as it does for an item without a tint.
            boolean rawBinding = tintList == null;
            isColorTint = rawBinding;

            if ((dirtyFlags & 3) != 0) {

                dirtyFlags |= isColorTint ? 8 : 4;
            }
        }

        ColorStateList labelTextColorColor = null;
        if ((dirtyFlags & 3) != 0) {

            // Without a tint the label falls back to the theme's text color.
            labelTextColorColor = isColorTint ? ColorResolver.DEFAULT.defaultTextColor(y.getContext()) : tintList;
        }
        // Example: an item with tint T sets both the icon's tint list and the label's color to T.
        // With a null tint the icon's tint list is set to null and the label takes the theme
        // color.
        if ((dirtyFlags & 3) != 0) {

            this.icon.setImageDrawable(srcCompat);
            this.icon.setTintList(tintList);
            this.label.setText(labelValue);
            this.label.setTextColor(labelTextColorColor);
        }
    }

    @Override
    public final boolean N() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean R(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((TintedItem) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setData(TintedItem data) {
        this.boundData = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        int dataId = BR.data;
        s();
        Q();
    }
}
