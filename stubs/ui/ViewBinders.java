// Stand-in for the data binding adapters' TextViewBindingAdapter (not served).
package ui;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public final class ViewBinders {

    /**
     * Sets text only when it differs from what the view shows; null counts as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        boolean unchanged;
        if (text == null) {
            unchanged = oldText.length() == 0;
        } else if (text instanceof Spanned) {
            unchanged = text.equals(oldText);
        } else {
            unchanged = TextUtils.equals(text, oldText);
        }
        if (!unchanged) {
            view.setText(text);
        }
    }
}
