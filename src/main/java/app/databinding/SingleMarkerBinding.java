/*
 * Binds one text view inside a RelativeLayout that also holds a TextMarker. onDataChanged raises
 * bit 1 without storing anything. L clears the flags and passes null text to ViewBinders.setText
 * whenever bit 1 or 2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.BR;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import soo.project.Symbols.R;

import ui.ViewBinders;

import util.Casts;

public final class SingleMarkerBinding extends SingleTextBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The marker id takes slot 2.
        sViewsWithIds.put(R.id.carbon_marker, 2);
    }

    public long dirtyFlags = -1;

    public SingleMarkerBinding(View view) {
        // Three slots: 0 is the RelativeLayout, 1 the text view and 2 the marker.
        Object[] bindings = ViewDataBinding.mapBindings(view, 3, sViewsWithIds);
        // The marker view is only type-checked, not kept.
        TextMarker marker = (TextMarker) bindings[2];
        super(view,
                (TextView) bindings[1]
        );
        this.textView.setTag(null);
        RelativeLayout layout = (RelativeLayout) bindings[0];
        layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first L pass write the text before any data arrives.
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
            // The value goes only to Casts.verify; other ids return false.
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
