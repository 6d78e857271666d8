/*
 * Holds the five views a rating layout binds: an icon, a rating bar and three labels. All five are
 * final and set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;
import carbon.widget.Label;

public abstract class RatingBindingBase extends ViewDataBinding {

    public final ImageView icon;
    public final AppCompatRatingBar ratingBar;
    public final Label subtitle;
    public final Label caption;
    public final Label title;

    /**
     * Parameters come in the order icon, title, ratingBar, subtitle, caption, which differs from
     * the order the fields are declared in.
     */
    public RatingBindingBase(View view, ImageView icon, Label title, AppCompatRatingBar ratingBar, Label subtitle, Label caption) {
        super(0, view, null);
        this.icon = icon;
        this.title = title;
        this.ratingBar = ratingBar;
        this.subtitle = subtitle;
        this.caption = caption;
    }
}
