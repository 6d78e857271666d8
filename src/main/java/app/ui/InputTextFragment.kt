package app.ui

import androidx.fragment.app.Fragment

/**
 * Opens input_text_dialog through ActionClickListener(6, this) and keeps the text confirmed there.
 */
open class InputTextFragment : Fragment() {
    var text: String? = null
}
