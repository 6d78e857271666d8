package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Watches the input of input_text_dialog (type 2): the OK button, when there is one, is enabled only
 * while the text is not blank.
 */
public final class OkButtonWatcher implements TextWatcher {
    public final int type;
    public final Button okButton;

    public OkButtonWatcher(Button okButton, int type) {
        this.type = type;
        this.okButton = okButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (okButton != null) {
            okButton.setEnabled(!s.toString().isBlank());
        }
    }
}
