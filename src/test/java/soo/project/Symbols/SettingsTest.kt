/*
 * Tests the settings screen: the notification checkbox, the GDPR consent entry, the back button,
 * and the tab order screen whose choices show up in a new main screen. openSettings takes the
 * intent that the main screen's settings button fires and starts SettingActivity with it. click
 * finds a preference by key in the root adapter, clicks its list row, and then idles the main
 * looper so the preference's work has run.
 */
package soo.project.Symbols

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.preference.Preference
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.settings.ItemViewHolder
import app.settings.SettingsFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import soo.project.Symbols.setting.SettingActivity
import soo.project.Symbols.setting.TabSettingActivity
import soo.project.Symbols.util.FloatingService

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    /** Opens the settings the way the main screen's settings button does. */
    private fun openSettings(): ActivityController<SettingActivity> {
        // The main activity is closed once its started intent has been taken, so only the settings
        // screen stays open.
        val intent = Robolectric.buildActivity(MainActivity::class.java).setup().use { main ->
            main.get().view<Button>(R.id.setting_button).performClick()
            shadowOf(main.get()).nextStartedActivity
        }
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup()
    }

    private fun SettingActivity.settings() = fragmentManager.findFragmentById(R.id.settings_container) as SettingsFragment

    private fun SettingActivity.click(key: String) {
        val fragment = settings()
        val list = fragment.view!!.findViewById<ListView>(android.R.id.list)!!
        val adapter = fragment.preferenceScreen.rootAdapter
        // The position of the first row whose preference has key. It throws when the screen has no
        // such preference.
        val position = (0 until adapter.count).first { (adapter.getItem(it) as Preference).key == key }
        list.performItemClick(null, position, adapter.getItemId(position))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Reads the app's notification by its id, 1234; the result is null when none is posted.
     */
    private fun notification() =
        shadowOf(App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(1234)

    @Test
    fun notificationFollowsTheCheckbox() {
        openSettings().use { controller ->
            val activity = controller.get()
            assertNull(notification())
            activity.click("notification")
            val posted = notification()
            assertNotNull(posted)
            // Checking the box posts an ongoing notification whose tap starts FloatingService.
            assertTrue(posted.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
            assertEquals(FloatingService::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)

            (App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1234)
            // After the notification is cancelled, a pause and resume posts it again while the box
            // is still checked.
            controller.pause().resume()
            assertNotNull(notification())

            activity.click("notification")
            assertNull(notification())
        }
    }

    @Test
    fun gdprIsEnabledOnlyWhereItAppliesAndReportsThatNoFormExists() {
        // Without a stored IABTCF_gdprApplies the entry is disabled. Writing 1 into the default
        // shared preferences enables it on the next settings screen, and with no consent form a
        // click only shows a toast.
        openSettings().use { assertFalse(it.get().settings().findPreference("gdpr").isEnabled) }
        App.instance.getSharedPreferences(App.instance.packageName + "_preferences", 0).edit()
            .putInt("IABTCF_gdprApplies", 1).commit()
        openSettings().use { controller ->
            val activity = controller.get()
            assertTrue(activity.settings().findPreference("gdpr").isEnabled)
            activity.click("gdpr")
            assertEquals("No consent information is available.", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun backButtonClosesTheSettings() {
        openSettings().use { controller ->
            controller.get().view<Button>(R.id.back_button).performClick()
            assertTrue(controller.get().isFinishing)
        }
    }

    @Test
    fun tabSettingsReorderAndHideTheMainScreenTabs() {
        // Clicking the tablist entry starts TabSettingActivity. The intent is taken and the
        // settings screen is closed before the tab screen opens.
        val intent = openSettings().use { controller ->
            controller.get().click("tablist")
            shadowOf(controller.get()).nextStartedActivity
        }
        assertEquals(TabSettingActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(TabSettingActivity::class.java, intent).setup().use { controller ->
            val list = controller.get().view<RecyclerView>(R.id.tab_list)
            assertEquals(7, list.adapter!!.itemCount)
            val first = list.findViewHolderForAdapterPosition(0) as ItemViewHolder
            assertEquals("Arrows", first.text.text.toString())
            // Dragging the first row 1.6 row heights down passes the second row's midpoint, so
            // Arrows and Math swap, giving Math, Arrows, Shapes. The checkbox at position 2,
            // Shapes, is then clicked.
            drag(list, first, rows = 1.6f)
            assertEquals("Arrows", (list.findViewHolderForAdapterPosition(1) as ItemViewHolder).text.text.toString())
            (list.findViewHolderForAdapterPosition(2) as ItemViewHolder).checkBox.performClick()
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { main ->
            val tabs = main.get().view<TabLayout>(R.id.tabs)
            val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
            // The new main screen shows the swapped order without Shapes, so both the order and
            // the hidden tab are kept after the tab screen closes.
            assertEquals(listOf("Math", "Arrows", "Kaomoji", "Emoji", "Favorites", "My apps"), names)
        }
    }

    /** Presses the row's handle, moves the finger down by rows row heights while drawing, and lets go. */
    private fun drag(list: RecyclerView, holder: ItemViewHolder, rows: Float) {
        val handle = holder.reorder
        // The centre of the handle in the list's coordinates, found from the row's position plus
        // the handle's position within the row.
        val x = holder.itemView.left + handle.left + handle.width / 2f
        val y = holder.itemView.top + handle.top + handle.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        // Ten moves 16 ms apart, each covering a tenth of the way. With rows 1.6 and a 50 px row,
        // step 5 is 40 px below the start. Each step idles the looper and draws the list.
        for (step in 1..10) {
            val moved = y + holder.itemView.height * rows * step / 10
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, moved, 0))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            list.draw(canvas)
        }
        // Drawing during the drag stores the row's previous elevation under this tag and lifts the
        // row above the others.
        assertNotNull(holder.itemView.getTag(R.id.item_touch_helper_previous_elevation))
        assertTrue(holder.itemView.elevation > 0f)
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + holder.itemView.height * rows, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After release, the dragged row is visible again.
        assertEquals(View.VISIBLE, holder.itemView.visibility)
    }
}
