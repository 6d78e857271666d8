/*
 * Settings screen with a back button wired to ActionClickListener(13, this) and a SettingsFragment
 * placed in settings_container.
 */
package soo.project.Symbols.setting

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.emoji.ActionClickListener
import app.settings.SettingsFragment
import soo.project.Symbols.R

class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        ActivityCompat.requireViewById<Button>(this, R.id.back_button).setOnClickListener(ActionClickListener(13, this))
        // On recreation the fragment manager restores the existing SettingsFragment. Replacing it
        // again would throw away that restored instance.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.settings_container, SettingsFragment()).commit()
        }
    }
}
