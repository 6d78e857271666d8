/*
 * Binds a text view inside a FrameLayout. R accepts only BR.data, hands the value to Casts.verify
 * and calls onDataChanged, which raises bit 1 without storing the value. L then clears the flags
 * and passes null text to ViewBinders.setText whenever bit 1 or 2 was set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.BR;
import carbon.widget.FrameLayout;
import carbon.widget.TextView;

import soo.project.Symbols.R;

import ui.ViewBinders;

import util.Casts;

public final class FrameTextBinding extends SingleTextBindingBase {

    public long dirtyFlags = -1;

    public FrameTextBinding(View view) {
        // Two slots: 0 is the FrameLayout and 1 is the text view given to the base.
        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null);
        super(view,
                (TextView) bindings[1]
        );
        this.textView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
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
            // Snapshot and reset happen under one lock, so a concurrent onDataChanged is seen
            // either by this pass or by the next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 3) != 0) {

            ViewBinders.setText(this.textView, null);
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
            Casts.verify(variable);

            onDataChanged();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void onDataChanged() {
        synchronized (this) {
            dirtyFlags |= 1;
        }
        int dataId = BR.data;
        s();
        Q();
    }
}
