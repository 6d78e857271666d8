/*
 * Handles clicks on the main screen's buttons, with the action code given at construction choosing
 * one of four behaviours. Code 0 opens settings, 1 copies the edit field's text to the clipboard
 * and shows a toast, 2 deletes the field's last character, and any other code opens search. The
 * listener holds the activity and reads its editText and clipboardManager fields only when a click
 * arrives, so editText must be set before a click with code 1 or 2.
 */
package app.symbols.ui;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.util.Preconditions;

import soo.project.Symbols.MainActivity;
import soo.project.Symbols.R;
import soo.project.Symbols.SearchActivity;
import soo.project.Symbols.setting.SettingActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls through to the search
     * branch.
     */
    public final int action;
    public final MainActivity activity;

    public ActionClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0: {
                int flag = MainActivity.DEFAULT_FLAG;
                Preconditions.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                return;
            }
            case 1: {
                int flag = MainActivity.DEFAULT_FLAG;
                Preconditions.checkNotNullParameter(mainActivity, "this$0");
                EditText textView = mainActivity.editText;
                if (textView == null) {
                    Preconditions.throwUninitializedPropertyAccessException("editText");
                    throw null;
                }
                String obj = textView.getText().toString();
                ClipboardManager clipboardManager = mainActivity.clipboardManager;
                // With no clipboard manager the copy is skipped, but the toast below still reports
                // that the copy completed.
                if (clipboardManager != null) {
                    clipboardManager.setText(obj);
                }
                Toast.makeText(mainActivity, mainActivity.getText(R.string.complete_copy), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                int flag = MainActivity.DEFAULT_FLAG;
                Preconditions.checkNotNullParameter(mainActivity, "this$0");
                EditText textView2 = mainActivity.editText;
                if (textView2 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("editText");
                    throw null;
                }
                CharSequence text = textView2.getText();
                Preconditions.checkNotNullExpressionValue(text, "editText.text");
                int length = text.length();
                // An empty field is left as it is, so no character is removed and the selection is
                // not changed.
                if (length > 0) {
                    // Example: for "abc" the length is 3, so the field becomes "ab" and the cursor
                    // is set to 2, the end of the shortened text.
                    int newLength = length - 1;
                    CharSequence subSequence = text.subSequence(0, newLength);
                    TextView textView3 = mainActivity.editText;
                    if (textView3 == null) {
                        Preconditions.throwUninitializedPropertyAccessException("editText");
                        throw null;
                    }
                    textView3.setText(subSequence);
                    EditText editText = mainActivity.editText;
                    if (editText != null) {
                        // Moves the cursor to the end of the shortened text, so typing continues
                        // after the last remaining symbol.
                        editText.setSelection(newLength);
                        return;
                    } else {
                        Preconditions.throwUninitializedPropertyAccessException("editText");
                        throw null;
                    }
                }
                return;
            }
            default: {
                int flag = MainActivity.DEFAULT_FLAG;
                Preconditions.checkNotNullParameter(mainActivity, "this$0");
                // The search screen is started with the extra "adLoad" set to false.
                mainActivity.startActivity(new Intent(mainActivity, SearchActivity.class).putExtra("adLoad", false));
                return;
            }
        }
    }
}
