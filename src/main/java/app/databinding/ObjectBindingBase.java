package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

public abstract class ObjectBindingBase extends e_2 {

    /**
     * Each subclass casts this in L(), so a value of the wrong type fails there.
     */
    public Object boundData;

    public ObjectBindingBase(View view) {
        super(0, view, null);
    }
}
