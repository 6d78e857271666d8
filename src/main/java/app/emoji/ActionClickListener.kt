/*
 * Handles many kinds of click with one listener: the integer type picks the branch, and the stored
 * target is cast to the class that branch expects. The branches cover picking an emoji, clearing
 * text fields, toggling a calendar selector, end-icon actions, a password visibility toggle, an
 * input dialog, search and symbol events, and closing the settings screen. Any code outside 0–12
 * falls to the settings branch. If the type and target don't match, a ClassCastException is thrown
 * on click. Code 6 builds a dialog whose cancel button gets a new instance with code 7, so those
 * two branches work as a pair.
 */
package app.emoji

import android.content.Context
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.text.method.PasswordTransformationMethod

import app.ui.OkButtonWatcher

import androidx.appcompat.app.AppCompatDialog
import app.events.SymbolEvents
import app.textfield.ActionEndIconDelegate
import app.textfield.ClearTextEndIconDelegate
import app.textfield.PasswordToggleEndIconDelegate
import app.ui.DialogCancelListener
import app.ui.DialogDismissListener
import app.ui.InputConfirmListener
import app.ui.InputTextFragment
import app.symbols.ui.PickerFragment
import app.symbols.ui.SymbolFragment
import app.symbols.ui.SymbolItemViewHolder
import app.symbols.ui.SymbolViewHolder
import app.util.hideKeyboard

import carbon.widget.EditText

import soo.project.Symbols.MainActivity
import soo.project.Symbols.R
import soo.project.Symbols.SearchActivity
import soo.project.Symbols.setting.SettingActivity

/**
 * type selects the branch in onClick, and target must be an instance of the class that branch
 * casts to.
 */
class ActionClickListener(private val type: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val pickerPanel = target as EmojiViewHolder
                // Announces the click for accessibility first, then passes the holder and its
                // current item to the holder's own item click callback.
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                pickerPanel.itemClickListener(pickerPanel, pickerPanel.emojiViewItem)
                return
            }

            1 -> {
                val editText = target as EditText
                editText.setText("")
                return
            }

            2 -> {
                val materialCalendar = target as com.google.android.material.datepicker.MaterialCalendar<*>
                com.google.android.material.datepicker.MaterialCalendarSelector.toggle(materialCalendar)
                return
            }

            3 -> {
                val constraintsLayout = target as ClearTextEndIconDelegate
                val editText = constraintsLayout.editText
                // The text is cleared and the icon refreshed only when the delegate has an
                // attached edit text; otherwise the click does nothing.
                if (editText != null) {
                    editText.text?.clear()
                    constraintsLayout.refreshIconState()
                }
                return
            }

            4 -> {
                (target as ActionEndIconDelegate).performAction()
                return
            }

            5 -> {
                val containerLayout = target as PasswordToggleEndIconDelegate
                val inputContainer = containerLayout.editText
                if (inputContainer != null) {
                    // Saves the cursor position before the transformation method changes, so it
                    // can be put back afterwards; it is restored only when it is non-negative,
                    // because -1 means there is no selection.
                    val selectionStart: Int = inputContainer.selectionEnd
                    // Toggles the mask: masked text becomes plain by removing the method, and any
                    // other state becomes masked.
                    if (containerLayout.editText?.transformationMethod is PasswordTransformationMethod) {
                        containerLayout.editText?.transformationMethod = null
                    } else {
                        containerLayout.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionStart >= 0) {
                        containerLayout.editText?.setSelection(selectionStart)
                    }
                    // Refreshes the icon so it matches the new visibility state.
                    containerLayout.refreshIconState()
                }
                return
            }

            6 -> {
                val fragment = target as InputTextFragment
                // Theme 0 gives the dialog its default theme.
                val dialog = AppCompatDialog(fragment.requireContext(), 0)
                val window: Window? = dialog.window
                if (window != null) {
                    window.setBackgroundDrawableResource(R.color.transparent)
                }
                dialog.setContentView(R.layout.input_text_dialog)
                dialog.setOnCancelListener(DialogCancelListener(fragment))
                dialog.setOnDismissListener(DialogDismissListener(fragment))
                dialog.show()
                // Each lookup may return null, so every wiring step below is guarded on its own.
                val editText: android.widget.EditText? = dialog.findViewById(R.id.inputText)
                val okButton: Button? = dialog.findViewById(R.id.ok_button)
                val cancelButton: Button? = dialog.findViewById(R.id.cancel_button)
                if (editText != null) {
                    editText.addTextChangedListener(OkButtonWatcher(okButton, 2))
                    editText.requestFocus()
                    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    // Forces the soft keyboard open so the user can type straight into the focused
                    // field.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
                if (okButton != null) {
                    okButton.setOnClickListener(InputConfirmListener(editText, dialog, fragment))
                }
                if (cancelButton != null) {
                    // The cancel button reuses this class with code 7, which only dismisses the
                    // dialog, and that dismissal triggers the dismiss listener set above.
                    cancelButton.setOnClickListener(ActionClickListener(7, dialog))
                }
                return
            }

            7 -> {
                val dialog = target as AppCompatDialog
                dialog.dismiss()
                return
            }

            8 -> {
                val fragment = target as PickerFragment
                fragment.requireActivity() as MainActivity
                return
            }

            9 -> {
                val activity = target as SearchActivity
                val editText = activity.input
                // Hides the keyboard for the search input before signalling that a search was
                // triggered.
                hideKeyboard(editText)
                SymbolEvents.searchTriggered.emit(true)
                return
            }

            10 -> {
                val viewHolder = target as SymbolViewHolder
                // The symbol is emitted before symbolPicked, so the selection is published first.
                SymbolEvents.selectedSymbol.emit(viewHolder.button.text as String)
                SymbolEvents.symbolPicked.emit(true)
                return
            }

            11 -> {
                SymbolEvents.selectedSymbol.emit((target as SymbolItemViewHolder).label.text as String)
                return
            }

            12 -> {
                val fragment = target as SymbolFragment
                fragment.requireActivity() as MainActivity
                return
            }

            else -> {
                // Catches every other code, negative ones included.
                val settingActivity = target as SettingActivity
                settingActivity.finish()
                return
            }
        }
    }
}
