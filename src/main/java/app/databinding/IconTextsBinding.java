/*
 * Binds an icon, a title and a subtitle inside a FrameLayout. onDataChanged sets boundData to null
 * and raises bit 1. L clears the flags and passes boundData to Casts.verify; whenever bit 1 or 2
 * was set it empties the icon's drawable and sets both texts to null through ViewBinders.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.BR;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import soo.project.Symbols.R;

import ui.ViewBinders;

import util.Casts;

public final class IconTextsBinding extends ObjectBindingBase {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public long dirtyFlags = -1;

    public IconTextsBinding(View view) {
        super(view);
        // Four slots: 0 is the FrameLayout, 1 the icon, 2 the title and 3 the subtitle.
        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first L pass clear the views before any data arrives.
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
        Casts.verify(this.boundData);

        if ((dirtyFlags & 3) != 0) {

            this.icon.setImageDrawable(null);

            ViewBinders.setText(this.title, null);
            ViewBinders.setText(this.subtitle, null);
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
            // Only BR.data is accepted. The value is passed to Casts.verify but not kept, and
            // other ids return false.
            Casts.verify(variable);

            onDataChanged();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void onDataChanged() {
        this.boundData = null;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        int dataId = BR.data;
        s();
        Q();
    }
}
