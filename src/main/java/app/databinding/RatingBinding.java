/*
 * Binds an icon, a rating bar and three labels inside a RelativeLayout with three TextMarker
 * views. onDataChanged only raises bit 1 and stores nothing. L clears the flags and, when bit 1 or
 * 2 was set, empties the icon and all three labels and sets the rating to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import carbon.BR;
import carbon.widget.ImageView;
import carbon.widget.Label;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;

import soo.project.Symbols.R;

import util.Casts;

public final class RatingBinding extends RatingBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Marker ids take slots 6 to 8.
        sViewsWithIds.put(R.id.carbon_marker, 6);
        sViewsWithIds.put(R.id.carbon_marker2, 7);
        sViewsWithIds.put(R.id.carbon_marker3, 8);
    }

    public long dirtyFlags = -1;

    public RatingBinding(View view) {
        // Nine slots, 0 to 8; slot 0 is the RelativeLayout.
        Object[] bindings = ViewDataBinding.mapBindings(view, 9, sViewsWithIds);
        // Marker views are only type-checked, not kept.
        TextMarker marker = (TextMarker) bindings[6];
        TextMarker marker2 = (TextMarker) bindings[7];
        TextMarker marker3 = (TextMarker) bindings[8];
        // Slots map to fields as 1 icon, 4 title, 3 ratingBar, 5 subtitle and 2 caption, matching
        // the base constructor's parameter order.
        super(view,
                (ImageView) bindings[1],
                (Label) bindings[4],
                (AppCompatRatingBar) bindings[3],
                (Label) bindings[5],
                (Label) bindings[2]
        );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.ratingBar.setTag(null);
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        RelativeLayout cardView = (RelativeLayout) bindings[0];
        cardView.setTag(null);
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
        if ((dirtyFlags & 3) != 0) {

            this.icon.setImageDrawable(null);
            this.title.setText(null);
            // The rating is set only when it differs: a bar already at 0 gets no setRating call,
            // while one showing 3.5 is reset to 0.
            float oldValue = this.ratingBar.getRating();
            float newValue = 0;
            if (oldValue != newValue) {
                this.ratingBar.setRating(newValue);
            }
            this.subtitle.setText(null);
            this.caption.setText(null);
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
            // The value goes to Casts.verify; other ids return false.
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
