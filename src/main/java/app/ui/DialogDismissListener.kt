package app.ui

import android.content.DialogInterface

import app.util.hideKeyboard

/**
 * The input dialog forces the soft keyboard open, so it is hidden again however the dialog closes.
 */
class DialogDismissListener(private val fragment: InputTextFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard(fragment.requireActivity().window.decorView)
    }
}
