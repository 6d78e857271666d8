/*
 * Moves an overlay button by tracking how far the finger has travelled on screen since the press
 * began. The drag start is kept in fields of the FloatingService, so ACTION_DOWN must come before
 * MOVE and UP. Every event also goes to the service's gesture detector, so taps are still
 * recognised in the same stream that drags.
 */
package soo.project.Symbols.util

import android.view.MotionEvent
import android.view.View
import app.common.PrefsHolder

/**
 * Drags the floating button of the FloatingService (type 1): the close target shows while it moves,
 * and releasing the button over it stops the service; elsewhere the position is saved.
 */
class TouchListener(val type: Int, private val target: Any) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The target must be a FloatingService; any other object makes this cast throw on the
        // first touch.
        val service = target as FloatingService
        service.gestureDetector.onTouchEvent(event)
        val params = service.buttonLayoutParams
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                service.viewX = params.x
                service.viewY = params.y
                service.touchX = event.rawX
                service.touchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // The new position is the start plus the finger offset, truncated to whole pixels:
                // a button at x 100 pressed at rawX 50 and dragged to rawX 80.7 lands at 130.
                params.x = service.viewX + (event.rawX - service.touchX).toInt()
                params.y = service.viewY + (event.rawY - service.touchY).toInt()
                service.windowManager.updateViewLayout(service.button, params)
                service.closeView.visibility = View.VISIBLE
            }
            MotionEvent.ACTION_UP -> {
                if (service.isOverlappingCloseView()) {
                    service.stopSelf()
                } else {
                    // The position is stored only when the drop misses the close target; stopping
                    // the service leaves the last saved position as it was.
                    PrefsHolder.preferences.edit().putInt("floating_x", params.x).putInt("floating_y", params.y).apply()
                }
                service.closeView.visibility = View.GONE
            }
        }
        return true
    }
}
