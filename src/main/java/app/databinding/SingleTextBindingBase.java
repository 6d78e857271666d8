/*
 * Data-binding base class for a layout with one bound carbon TextView. It passes zero observable
 * fields and no binding component upward.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.TextView;

public abstract class SingleTextBindingBase extends ViewDataBinding {

    public final TextView textView;

    public SingleTextBindingBase(View view, TextView textView) {
        super(0, view, null);
        this.textView = textView;
    }
}
