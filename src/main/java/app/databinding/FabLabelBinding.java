/*
 * Binds an ActionItem to a floating action button and its label. setData stores the item and
 * raises bit 1 of dirtyFlags, and the constructor raises bit 2. L snapshots and clears the flags,
 * then copies the item's label, enabled state and icon into both views. Each method touches
 * dirtyFlags only inside synchronized (this).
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

public final class FabLabelBinding extends FabLabelBindingBase {

    public long dirtyFlags = -1;

    public FabLabelBinding(View view) {
        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null);
        // mapBindings must run before super because the fab (slot 1) and the label (slot 2) passed
        // up come from its result; slot 0 is the LinearLayout.
        super(view,
                (FloatingActionButton) bindings[1],
                (Label) bindings[2]
        );
        this.fab.setTag(null);
        this.label.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first L pass write the views even before any item is set.
            dirtyFlags = 2;
        }
        Q();
    }

    @Override
    public final void L() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one lock means a setData that races this pass leaves bit 1
            // set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionItem data = this.item;
        CharSequence labelValue = null;
        Drawable fabSrc = null;
        boolean selected = false;

        if ((dirtyFlags & 3) != 0) {
            // With a null item the defaults apply: both views disabled, no icon and null text.
            if (data != null) {
                labelValue = data.label;
                selected = data.enabled;
                fabSrc = data.icon;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.fab.setEnabled(selected);
            this.fab.setImageDrawable(fabSrc);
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
            dirtyFlags |= 1;
        }
        int dataId = BR.data;
        s();
        Q();
    }
}
