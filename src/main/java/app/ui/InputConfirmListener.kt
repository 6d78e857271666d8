/*
 * When OK is tapped, stores the input's text in the fragment (null if there is no input view) and
 * dismisses the dialog.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText

class InputConfirmListener(
    private val editText: EditText?,
    private val dialog: Dialog,
    private val fragment: InputTextFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.text = editText?.text?.toString()
        dialog.dismiss()
    }
}
