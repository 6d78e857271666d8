/*
 * Holds two views typed only as View plus a Serializable payload; subclasses cast the views back
 * to their real types.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.io.Serializable;

public abstract class ViewPairBindingBase extends ViewDataBinding {

    public final View firstView;
    public Serializable payload;
    public final View secondView;

    /**
     * bindable goes straight to the ViewDataBinding constructor; every subclass here passes null.
     */
    public ViewPairBindingBase(Object bindable, View view, View v1, View v2) {
        super(0, view, bindable);
        this.firstView = v1;
        this.secondView = v2;
    }
}
