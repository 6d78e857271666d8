package handlers

import android.view.View
import android.widget.RelativeLayout
import app.symbols.ui.PickerFragment
import app.symbols.ui.SymbolFragment

/**
 * Shows the fragment's lock view while the value is true: type 4 for a PickerFragment, 5 for a
 * SymbolFragment.
 */
class EventHandler(private val type: Int, private val target: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val visibility = if (value as Boolean) View.VISIBLE else View.GONE
        when (type) {
            4 -> ((target as PickerFragment).binding.lockOrLockIcon as RelativeLayout).visibility = visibility
            else -> (target as SymbolFragment).lock.visibility = visibility
        }
    }
}
