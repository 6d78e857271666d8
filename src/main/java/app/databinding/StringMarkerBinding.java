/*
 * Shows a String in a text view inside a RelativeLayout that also holds a TextMarker. setData
 * stores the string in payload and raises bit 1. L clears the flags, casts payload back to String
 * and hands it to ViewBinders.setText whenever bit 1 or 2 was set.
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

public final class StringMarkerBinding extends ViewPairBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carbon_marker, 2);
    }

    public long dirtyFlags = -1;

    public StringMarkerBinding(View view) {
        Object[] bindings = ViewDataBinding.mapBindings(view, 3, sViewsWithIds);
        // The slot 2 marker becomes firstView and the slot 1 text view becomes secondView.
        super(null, view,
                (TextMarker) bindings[2],
                (TextView) bindings[1]
        );
        ((TextView) this.secondView).setTag(null);
        RelativeLayout layout = (RelativeLayout) bindings[0];
        layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2;
        }
        Q();
    }

    @Override
    public final void L() {
        long dirtyFlags;

        String string;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setData("abc"), payload holds "abc" and bit 1 is set, so this pass sends
        // "abc" to the text view.
        string = (String) this.payload;
        if ((dirtyFlags & 3) != 0) {

            ViewBinders.setText((TextView) this.secondView, string);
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
            // A value that is not a String throws ClassCastException; null is stored and passed on
            // as null.
            setData((String) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setData(String data) {
        this.payload = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        int dataId = BR.data;
        s();
        Q();
    }
}
