/*
 * Draws a dragged RecyclerView child. While the button is held, it raises the child once above all
 * its siblings. On every draw call it then moves the child by the drag offsets.
 */
package app.selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import touch.SwipeDragCallback;

import androidx.core.view.ViewCompat;

import widget.ElevatedView;

import soo.project.Symbols.R;

public final class ElevationItemCallback extends SwipeDragCallback {

    public final void onChildDraw(RecyclerView recyclerView, View child, float dX, float dY, boolean isButtonHold) {
        // Lift the dragged child above every sibling once, remembering its own elevation in a tag
        if (isButtonHold
        && child.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float parentElevation = child instanceof ElevatedView ?
                ((ElevatedView)child).getElevation()
              : ViewCompat.getElevation(child);

            // maxElevation starts at 0, so if every sibling sits at or below 0 the child gets 1;
            // siblings at 0, 2 and 4 give the child 5.
            float maxElevation = 0f;
            for (int i = 0, childCount = recyclerView.getChildCount(); i < childCount; i++) {
                View otherChild = recyclerView.getChildAt(i);
                if (otherChild != child) {
                    float otherElevation = ViewCompat.getElevation(otherChild);
                    if (otherElevation > maxElevation) {
                        maxElevation = otherElevation;
                    }
                }
            }

            if (child instanceof ElevatedView)
                ((ElevatedView)child).setElevation(maxElevation + 1);
            else
                ViewCompat.setElevation(child, maxElevation + 1);

            // The tag doubles as the once-only flag checked above; without it each frame would
            // raise the child again.
            child.setTag(R.id.item_touch_helper_previous_elevation, parentElevation);
        }

        // Translation is applied on every call, whether or not the button is held.
        child.setTranslationX(dX);
        child.setTranslationY(dY);
    }

    public ElevationItemCallback() {
        super(5);
    }
}
