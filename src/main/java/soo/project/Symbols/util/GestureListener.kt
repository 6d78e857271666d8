/*
 * Handles a completed single tap by starting MainActivity from the application object;
 * FLAG_ACTIVITY_NEW_TASK is needed because that context is not an activity, and returning true
 * consumes the tap.
 */
package soo.project.Symbols.util

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import soo.project.Symbols.App
import soo.project.Symbols.MainActivity

/**
 * A single tap on the floating button opens the app.
 */
class GestureListener : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val app = App.instance
        app.startActivity(Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }
}
