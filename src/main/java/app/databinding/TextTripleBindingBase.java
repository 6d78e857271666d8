/*
 * Holds three text views fixed at construction and a mutable Serializable payload that subclasses
 * may read when binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.TextView;

import java.io.Serializable;

public abstract class TextTripleBindingBase extends ViewDataBinding {

    public final TextView captionView;
    public Serializable payload;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Takes the views in the order title, subtitle, caption, whatever slots the subclass read them
     * from.
     */
    public TextTripleBindingBase(
            View view,
            TextView titleView, TextView subtitleView, TextView captionView
    ) {
        super(0, view, null);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }
}
