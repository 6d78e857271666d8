package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

import carbon.widget.TextView;

public abstract class SingleTextBindingBase extends e_2 {

    public final TextView textView;

    public SingleTextBindingBase(View view, TextView textView) {
        super(0, view, null);
        this.textView = textView;
    }
}
