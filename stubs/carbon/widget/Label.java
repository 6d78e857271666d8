// Stand-in for Carbon's Label (Carbon is not served): the platform text view.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Label extends android.widget.TextView {

    public Label(Context context) {
        super(context);
    }

    public Label(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
