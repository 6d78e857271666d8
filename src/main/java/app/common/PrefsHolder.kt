package app.common

import android.content.SharedPreferences
import android.preference.PreferenceManager
import soo.project.Symbols.App

/**
 * The package's default preferences file, the one the settings screen writes.
 */
object PrefsHolder {
    @JvmStatic
    val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.instance)
}
