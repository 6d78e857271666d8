/*
 * Base for bindings that keep their value untyped in boundData and cast it where they need it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObjectBindingBase extends ViewDataBinding {

    public Object boundData;

    public ObjectBindingBase(View view) {
        super(0, view, null);
    }
}
