/*
 * Does the same ActionItem binding as FabLabelBinding with the view slots swapped: the fab comes
 * from slot 2 and the label from slot 1. L also sets the fab's icon before its enabled state.
 * Flags, locking and the null-item defaults work the same way.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.BR;
import carbon.widget.FloatingActionButton;
import carbon.widget.Label;
import carbon.widget.LinearLayout;

import model.ActionItem;

import soo.project.Symbols.R;

public final class FabLabelSwapBinding extends FabLabelBindingBase {

    public long dirtyFlags = -1;

    public FabLabelSwapBinding(View view) {
        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null);
        super(view,
                (FloatingActionButton) bindings[2],
                (Label) bindings[1]
        );
        this.fab.setTag(null);
        this.label.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root view under R.id.dataBinding, so code holding only the
        // view can fetch it back with getTag.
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

        ActionItem data = this.item;

        CharSequence labelValue = null;
        Drawable fabSrc = null;
        boolean selected = false;

        if ((dirtyFlags & 3) != 0) {
            if (data != null) {

                labelValue = data.label;
                selected = data.enabled;
                fabSrc = data.icon;
            }
        }
        if ((dirtyFlags & 3) != 0) {

            this.fab.setImageDrawable(fabSrc);
            this.fab.setEnabled(selected);
            this.label.setEnabled(selected);
            this.label.setText(labelValue);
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
        // Returns false for any id but BR.data. A value that is not an ActionItem throws
        // ClassCastException here; null passes the cast, and L then leaves both views empty and
        // disabled.
        if (BR.data == variableId) {
            setData((ActionItem) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setData(ActionItem data) {
        this.item = data;
        synchronized (this) {
            // OR-ing keeps bit 2 if the first pass has not run yet, so one L pass covers both
            // causes.
            dirtyFlags |= 1;
        }
        int dataId = BR.data;
        s();
        Q();
    }
}
