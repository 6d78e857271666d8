/*
 * Tests the floating button service's window views and its touch handling. Creating the service
 * adds a close target and the button to the window manager, which the test reads back through
 * Robolectric's shadow. Each touch dispatches one event to the button and idles the looper, so a
 * test is a sequence of down, move and up events. The position ends up in the preferences, and the
 * next service reads it from there.
 */
package soo.project.Symbols.util

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.common.PrefsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import soo.project.Symbols.App
import soo.project.Symbols.AppTest
import soo.project.Symbols.MainActivity

@RunWith(RobolectricTestRunner::class)
class FloatingServiceTest : AppTest() {

    private fun windowViews(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(App.instance.getSystemService(Context.WINDOW_SERVICE)).views

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        idle()
    }

    @Test
    fun dragMovesTheButtonAndTheNextStartRestoresIt() {
        val controller = Robolectric.buildService(FloatingService::class.java).create()
        val service = controller.get()
        // The close target is added before the button and stays hidden until a drag starts.
        assertEquals(listOf(service.closeView, service.button), windowViews())
        assertEquals(View.GONE, service.closeView.visibility)
        touch(service.button, MotionEvent.ACTION_DOWN, 10f, 10f)
        // Moving 30 and 20 from the down point counts as a drag and shows the close target.
        touch(service.button, MotionEvent.ACTION_MOVE, 40f, 30f)
        assertEquals(View.VISIBLE, service.closeView.visibility)
        touch(service.button, MotionEvent.ACTION_MOVE, 60f, 80f)
        touch(service.button, MotionEvent.ACTION_UP, 60f, 80f)
        // The button moved by the finger's offset from the down point: 60-10 gives x 50 and 80-10
        // gives y 70. Releasing hides the target and saves x.
        assertEquals(50, service.buttonLayoutParams.x)
        assertEquals(70, service.buttonLayoutParams.y)
        assertEquals(View.GONE, service.closeView.visibility)
        assertEquals(50, PrefsHolder.preferences.getInt("floating_x", 0))
        // Destroying the service removes both views, and a new service places its button at the
        // saved 50, 70.
        controller.destroy()
        assertTrue(windowViews().isEmpty())

        val again = Robolectric.buildService(FloatingService::class.java).create().get()
        assertEquals(50, again.buttonLayoutParams.x)
        assertEquals(70, again.buttonLayoutParams.y)
    }

    @Test
    fun releaseOverTheCloseTargetStopsTheService() {
        val service = Robolectric.buildService(FloatingService::class.java).create().get()
        val target = service.closeLayoutParams
        touch(service.button, MotionEvent.ACTION_DOWN, 0f, 0f)
        // Moving to 5 px inside the close target's origin makes the button overlap it. Releasing
        // there stops the service without saving a position.
        touch(service.button, MotionEvent.ACTION_MOVE, target.x.toFloat() + 5, target.y.toFloat() + 5)
        assertTrue(service.isOverlappingCloseView())
        touch(service.button, MotionEvent.ACTION_UP, target.x.toFloat() + 5, target.y.toFloat() + 5)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(PrefsHolder.preferences.contains("floating_x"))
    }

    @Test
    fun tapOpensTheApp() {
        val service = Robolectric.buildService(FloatingService::class.java).create().get()
        touch(service.button, MotionEvent.ACTION_DOWN, 10f, 10f)
        // A down and an up at the same point, with no move between them, count as a tap, and the
        // tap opens MainActivity.
        touch(service.button, MotionEvent.ACTION_UP, 10f, 10f)
        val started = shadowOf(App.instance).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
    }
}
