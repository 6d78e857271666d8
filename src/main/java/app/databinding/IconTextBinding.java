/*
 * Binds an image view and a text view inside a LinearLayout through the pair base. onDataChanged
 * sets payload to null and raises bit 1. L clears the flags and passes payload to Casts.verify;
 * when bit 1 or 2 was set it empties the image, its tint list and the text.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.BR;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import soo.project.Symbols.R;

import ui.ViewBinders;

import util.Casts;

public final class IconTextBinding extends ViewPairBindingBase {

    public long dirtyFlags = -1;

    public IconTextBinding(View view) {
        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null);
        // The slot 1 image view becomes firstView and the slot 2 text view becomes secondView.
        // Because the base stores them as View, later uses cast them back, and those casts throw
        // if the types differ.
        super(null, view,
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        ((ImageView) this.firstView).setTag(null);
        ((TextView) this.secondView).setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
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
        Casts.verify(this.payload);

        if ((dirtyFlags & 3) != 0) {

            ((ImageView) this.firstView).setImageDrawable(null);

            ((ImageView) this.firstView).setTintList(null);

            ViewBinders.setText((TextView) this.secondView, null);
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
            // Only BR.data is accepted. The value goes to Casts.verify and is not stored, and any
            // other id returns false.
            Casts.verify(variable);

            onDataChanged();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void onDataChanged() {
        this.payload = null;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        int dataId = BR.data;
        s();
        Q();
    }
}
