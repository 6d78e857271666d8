// Stand-in for Material's package-private ClearTextEndIconDelegate (the clear-text end icon of a
// TextInputLayout): the icon is shown only while the attached field holds text.
package app.textfield;

import android.view.View;
import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;
    private final View endIconView;

    public ClearTextEndIconDelegate(View endIconView) {
        this.endIconView = endIconView;
    }

    public void refreshIconState() {
        boolean hasText = editText != null && editText.getText().length() > 0;
        endIconView.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
    }
}
