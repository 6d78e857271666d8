/*
 * Binds a TintedItem's drawable and tint to a single image view. setData stores the item in the
 * inherited boundData and raises bit 1. L clears the flags, casts boundData back to TintedItem and
 * writes the icon and tint, using null for both when no item is set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.BR;
import carbon.widget.ImageView;

import model.TintedItem;

import soo.project.Symbols.R;

public final class IconBinding extends ObjectBindingBase {

    public final ImageView icon;
    public long dirtyFlags = -1;

    public IconBinding(View view) {
        // Here super runs first and the icon is read from slot 0 afterwards, since the base takes
        // only the root view.
        super(view);
        Object[] bindings = ViewDataBinding.mapBindings(view, 1, null);
        this.icon = (ImageView) bindings[0];
        this.icon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first L pass to write the view with no item set.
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
        ColorStateList tintList = null;
        Drawable srcCompat = null;

        if ((dirtyFlags & 3) != 0) {
            if (data != null) {

                tintList = data.tint;
                srcCompat = data.icon;
            }
        }
        if ((dirtyFlags & 3) != 0) {

            this.icon.setImageDrawable(srcCompat);
            this.icon.setTintList(tintList);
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
            // Values that are not TintedItem throw ClassCastException; any id other than BR.data
            // returns false.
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
