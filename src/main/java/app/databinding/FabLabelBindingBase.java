/*
 * Holds the fab and label views, fixed at construction, plus the mutable ActionItem that
 * subclasses read when they write those views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FloatingActionButton;
import carbon.widget.Label;

import model.ActionItem;

public abstract class FabLabelBindingBase extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final Label label;
    public ActionItem item;

    public FabLabelBindingBase(View view, FloatingActionButton fab, Label label) {
        super(0, view, null);
        this.fab = fab;
        this.label = label;
    }
}
