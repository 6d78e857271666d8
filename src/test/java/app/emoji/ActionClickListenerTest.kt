/*
 * Drives ActionClickListener inside a real SettingActivity, with one type number per action. Type
 * 1 empties a text field, 2 switches a MaterialCalendar to its year grid, 3 clears an end-icon
 * field and hides the icon, 4 opens the suggestion popup, 5 toggles password masking, 6 opens the
 * text-input dialog of an InputTextFragment, and 20 finishes the activity.
 */
package app.emoji

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.text.Selection
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import app.textfield.ActionEndIconDelegate
import app.textfield.ClearTextEndIconDelegate
import app.textfield.PasswordToggleEndIconDelegate
import app.ui.InputTextFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.datepicker.SingleDateSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import soo.project.Symbols.AppTest
import soo.project.Symbols.R
import soo.project.Symbols.setting.SettingActivity

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest : AppTest() {

    private fun host(test: (SettingActivity) -> Unit) =
        Robolectric.buildActivity(SettingActivity::class.java).setup().use { test(it.get()) }

    @Test
    fun fieldIconsClearTheTextAndOpenSuggestionsAndOtherTypesCloseTheScreen() = host { a ->
        val field = carbon.widget.EditText(a).apply { setText("ab") }
        ActionClickListener(1, field).onClick(field)
        assertEquals("", field.text.toString())

        val calendar = MaterialCalendar.newInstance(SingleDateSelector(), 0, CalendarConstraints.Builder().setOpenAt(0).build())
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, calendar).commitNow()
        val years = calendar.requireView().requireViewById<View>(com.google.android.material.R.id.mtrl_calendar_year_selector_frame)
        // The listener's target is the calendar, not the clicked view; the click shows the year
        // frame and hides the day grid.
        ActionClickListener(2, calendar).onClick(years)
        assertEquals(View.VISIBLE, years.visibility)
        assertEquals(View.GONE, calendar.requireView().requireViewById<View>(com.google.android.material.R.id.mtrl_calendar_day_selector_frame).visibility)

        val icon = View(a)
        val clear = ClearTextEndIconDelegate(icon)
        // With no edit text attached the clear action changes nothing and the icon stays visible.
        ActionClickListener(3, clear).onClick(icon)
        assertEquals(View.VISIBLE, icon.visibility)
        clear.editText = EditText(a).apply { setText("xy") }
        ActionClickListener(3, clear).onClick(icon)
        assertEquals("", clear.editText.text.toString())
        assertEquals(View.INVISIBLE, icon.visibility)

        val suggest = AutoCompleteTextView(a).apply { setAdapter(ArrayAdapter(a, android.R.layout.simple_list_item_1, listOf("x"))) }
        a.addContentView(suggest, android.view.ViewGroup.LayoutParams(100, 50))
        ActionClickListener(4, ActionEndIconDelegate(suggest)).onClick(suggest)
        // The popup shows while the field is still empty, so the action opens the list without any
        // typed text.
        assertTrue(suggest.isPopupShowing)

        ActionClickListener(20, a).onClick(icon)
        assertTrue(a.isFinishing)
    }

    @Test
    fun passwordToggleSwapsTheMaskAndKeepsTheCaret() = host { a ->
        val icon = CheckBox(a).apply { isChecked = true }
        val toggle = PasswordToggleEndIconDelegate(icon)
        val click = ActionClickListener(5, toggle)
        click.onClick(icon)
        assertTrue(icon.isChecked)

        val field = EditText(a).apply {
            setText("secret")
            transformationMethod = PasswordTransformationMethod.getInstance()
            setSelection(3)
        }
        toggle.editText = field
        // Each click flips the masking and puts the caret back where it was, 3 here. The box ends
        // checked when the text is shown and unchecked when it is masked.
        click.onClick(icon)
        assertNull(field.transformationMethod)
        assertEquals(3, field.selectionEnd)
        assertTrue(icon.isChecked)
        click.onClick(icon)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        assertEquals(3, field.selectionEnd)
        assertFalse(icon.isChecked)
        Selection.removeSelection(field.text)
        // With no selection at all the toggle still unmasks.
        click.onClick(icon)
        assertNull(field.transformationMethod)
    }

    @Test
    fun inputDialogEnablesOkOnlyWithTextAndHandsItOn() = host { a ->
        val fragment = InputTextFragment()
        a.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val keyboard = shadowOf(a.getSystemService(InputMethodManager::class.java))
        fun open(): Dialog {
            ActionClickListener(6, fragment).onClick(View(a))
            return ShadowDialog.getLatestDialog()
        }
        var dialog = open()
        // The dialog window's background is colour 0, fully transparent, and the soft keyboard is
        // up as soon as the dialog opens.
        assertEquals(0, (dialog.window!!.decorView.background as ColorDrawable).color)
        assertTrue(keyboard.isSoftInputVisible)
        val ok = dialog.requireViewById<Button>(R.id.ok_button)
        val input = dialog.requireViewById<EditText>(R.id.inputText)
        assertTrue(input.isFocused)
        assertFalse(ok.isEnabled)
        input.setText("hi")
        assertTrue(ok.isEnabled)
        // A lone space disables OK again, so only text that is not blank counts.
        input.setText(" ")
        assertFalse(ok.isEnabled)
        input.setText("hi")
        ok.performClick()
        // OK hands the text to the fragment and dismisses the dialog; the keyboard is hidden only
        // after the main looper has run.
        assertEquals("hi", fragment.text)
        assertFalse(dialog.isShowing)
        idle()
        assertFalse(keyboard.isSoftInputVisible)

        dialog = open()
        dialog.requireViewById<Button>(R.id.cancel_button).performClick()
        assertFalse(dialog.isShowing)
        open().cancel()
        idle()
        // After the cancel button and a plain cancel, the fragment's text ends null, so the
        // earlier hi is not kept.
        assertNull(fragment.text)
    }
}
