/*
 * Binds a text view and an icon inside a RelativeLayout that also holds a TextMarker.
 * onDataChanged sets payload to null and raises bit 1. L clears the flags and passes payload to
 * Casts.verify; when bit 1 or 2 was set it writes null text and an empty drawable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.BR;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import soo.project.Symbols.R;

import ui.ViewBinders;

import util.Casts;

public final class MarkerIconBinding extends ViewPairBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor reads slot 3 as the TextMarker, so the view with this id must be a
        // TextMarker or that cast throws.
        sViewsWithIds.put(R.id.carbon_marker, 3);
    }

    public long dirtyFlags = -1;
    public final ImageView icon;

    public MarkerIconBinding(View view) {
        // Four slots: 0 is the RelativeLayout, 1 the icon, 2 the text view and 3 the marker.
        Object[] bindings = ViewDataBinding.mapBindings(view, 4, sViewsWithIds);
        // The marker becomes firstView and the text view secondView; the icon lives in this
        // class's own field.
        super(null, view,
                (TextMarker) bindings[3],
                (TextView) bindings[2]
        );
        ((TextView) this.secondView).setTag(null);
        RelativeLayout layout = (RelativeLayout) bindings[0];
        layout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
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

            ViewBinders.setText((TextView) this.secondView, null);

            this.icon.setImageDrawable(null);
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
        this.payload = null;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        int dataId = BR.data;
        s();
        Q();
    }
}
