/*
 * Holds the views of one my_app_fragment inflation, each assigned once from the constructor and
 * never looked up here.
 */
package soo.project.Symbols.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of my_app_fragment: the root, then the three buttons, icons and titles.
 */
public final class MyAppFragmentBinding {
    public final LinearLayout root;
    public final Button adButton1;
    public final Button adButton2;
    public final Button adButton3;
    public final ImageView adIcon1;
    public final ImageView adIcon2;
    public final ImageView adIcon3;
    public final TextView adTitle1;
    public final TextView adTitle2;
    public final TextView adTitle3;

    /**
     * Arguments map to fields by position. Swapping two arguments of the same type still compiles
     * but binds the wrong views, so callers must keep this order.
     */
    public MyAppFragmentBinding(LinearLayout root, Button adButton1, Button adButton2, Button adButton3, ImageView adIcon1, ImageView adIcon2, ImageView adIcon3, TextView adTitle1, TextView adTitle2, TextView adTitle3) {
        this.root = root;
        this.adButton1 = adButton1;
        this.adButton2 = adButton2;
        this.adButton3 = adButton3;
        this.adIcon1 = adIcon1;
        this.adIcon2 = adIcon2;
        this.adIcon3 = adIcon3;
        this.adTitle1 = adTitle1;
        this.adTitle2 = adTitle2;
        this.adTitle3 = adTitle3;
    }
}
