package soo.project.Symbols

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.core.app.ActivityCompat
import app.common.ConsentManager
import app.common.NotificationController
import app.common.PrefsHolder
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import soo.project.Symbols.db.SymbolDatabase

/**
 * Base of the app's tests: each test gets a new App, so the singletons the app keeps in static
 * fields are dropped after it. The first-start database fill is skipped unless a test asks for it.
 */
abstract class AppTest {
    open val fillDatabase = false

    @Before
    fun skipDatabaseFill() {
        if (!fillDatabase) PrefsHolder.preferences.edit().putBoolean(MainActivity.DATABASE_FILLED_KEY, true).commit()
    }

    @After
    fun dropSingletons() {
        SymbolDatabase.instance?.close()
        SymbolDatabase.instance = null
        NotificationController.instance = null
        ConsentManager.instance = null
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until condition holds, for work that background threads finish. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(1500) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}

fun <T : View> Activity.view(id: Int): T = ActivityCompat.requireViewById(this, id)
