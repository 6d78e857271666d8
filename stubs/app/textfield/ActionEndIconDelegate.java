// Stand-in for Material's package-private DropdownMenuEndIconDelegate (the exposed-dropdown end icon
// of a TextInputLayout): performAction() is its showHideDropdown(), which opens the field's
// suggestion list or closes it when it is open.
package app.textfield;

import android.widget.AutoCompleteTextView;

public class ActionEndIconDelegate {
    private final AutoCompleteTextView autoCompleteTextView;

    public ActionEndIconDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void performAction() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
    }
}
