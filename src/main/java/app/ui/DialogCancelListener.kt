package app.ui

import android.content.DialogInterface

/**
 * Backing out of the input dialog (back key, touch outside) leaves the fragment with no text.
 */
class DialogCancelListener(private val fragment: InputTextFragment) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        fragment.text = null
    }
}
