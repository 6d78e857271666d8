// Stand-in for Material's package-private PasswordToggleEndIconDelegate (the show-password end icon
// of a TextInputLayout): the icon is checked while the attached field shows its text unmasked.
package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;
    private final Checkable endIcon;

    public PasswordToggleEndIconDelegate(Checkable endIcon) {
        this.endIcon = endIcon;
    }

    public void refreshIconState() {
        endIcon.setChecked(editText != null
                && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
