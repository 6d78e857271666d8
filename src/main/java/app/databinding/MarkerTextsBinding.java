/*
 * Binds a title, subtitle and caption plus an image inside a RelativeLayout that also holds three
 * TextMarker views. onDataChanged sets payload to null and raises bit 1. L clears the flags and
 * passes payload to Casts.verify; whenever bit 1 or 2 was set it sets all three texts to null and
 * empties the image.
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

public final class MarkerTextsBinding extends TextTripleBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each marker id gets its own slot, 5 to 7, after slots 0 to 4, which hold the layout, the
        // image and the texts.
        sViewsWithIds.put(R.id.carbon_marker, 5);
        sViewsWithIds.put(R.id.carbon_marker2, 6);
        sViewsWithIds.put(R.id.carbon_marker3, 7);
    }

    public long dirtyFlags = -1;
    public final ImageView imageView;

    public MarkerTextsBinding(View view) {
        // Eight slots, 0 to 7, so the highest marker slot, 7, fits.
        Object[] bindings = ViewDataBinding.mapBindings(view, 8, sViewsWithIds);
        // Marker views are only type-checked, not kept.
        TextMarker marker = (TextMarker) bindings[5];
        TextMarker marker2 = (TextMarker) bindings[6];
        TextMarker marker3 = (TextMarker) bindings[7];
        // Slot order differs from argument order: the title comes from slot 4, the subtitle from
        // slot 3 and the caption from slot 2.
        super(view,
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        // Slot 0 is the RelativeLayout; slot 1 holds the image.
        RelativeLayout cardView = (RelativeLayout) bindings[0];
        cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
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

            ViewBinders.setText(this.titleView, null);
            ViewBinders.setText(this.subtitleView, null);
            ViewBinders.setText(this.captionView, null);

            this.imageView.setImageDrawable(null);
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
            // Only BR.data is accepted. The value goes to Casts.verify and is dropped, and other
            // ids return false.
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
