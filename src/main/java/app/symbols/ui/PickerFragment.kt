package app.symbols.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.fragment.app.s_2

import events.AppEvents
import handlers.ClickHandler
import handlers.EventHandler

import soo.project.Symbols.MainActivity
import soo.project.Symbols.R

/**
 * Same binding checks as SymbolFragment, with an EmojiPickerView in place of the RecyclerView.
 */
class PickerFragment : s_2() {
    lateinit var binding: w_2
    val disposables = q5.b_2(0)
    override fun A() {
        super.A()
        // The hosting activity has to be a MainActivity
        j() as MainActivity
        j() as MainActivity
        (binding.r as RelativeLayout).visibility = View.GONE
    }
    override fun v(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated with no parent, so nothing is attached to container here.
        val view = inflater.inflate(R.layout.picker_fragment, null, false)
        // Id of the child view that is looked up next; reported when it is missing
        var missingId = R.id.adButton
        val adButtonView = e4.b0_2.s(view, R.id.adButton) as Button?
        if (adButtonView != null) {
            missingId = R.id.emoji_picker
            val emojiPicker = e4.b0_2.s(view, R.id.emoji_picker) as EmojiPickerView?
            if (emojiPicker != null) {
                missingId = R.id.lock
                val lockView = e4.b0_2.s(view, R.id.lock) as RelativeLayout?
                if (lockView != null) {
                    missingId = R.id.lock_icon
                    val lockIcon = e4.b0_2.s(view, R.id.lock_icon) as ImageView?
                    if (lockIcon != null) {
                        missingId = R.id.text
                        val textView = e4.b0_2.s(view, R.id.text) as TextView?
                        if (textView != null) {
                            // Reached only after every lookup succeeds, so binding is assigned
                            // only on this path.
                            binding = w_2(view as ConstraintLayout, adButtonView, emojiPicker, lockView,
                                lockIcon, textView, 3)
                            j() as MainActivity
                            j() as MainActivity
                            // This subscription stays in disposables until w() calls
                            // disposables.b().
                            w4.a_2.c(AppEvents.subject.X(ConsumerWrapper(EventHandler(4, this), 4)), disposables)
                            (binding.r as RelativeLayout).setOnClickListener(LockClickListener(0))
                            (binding.p as Button).setOnClickListener(ClickHandler(8, this))
                            return binding.o as ConstraintLayout
                        }
                    }
                }
            }
        }
        // Lookups run in the order adButton, emoji_picker, lock, lock_icon, text, so the message
        // names the first one missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun w() {
        super.w()
        disposables.b()
    }
    /**
     * binding is lateinit, so this needs v to have returned normally first.
     */
    override fun E(view: View) {
        (binding.q as EmojiPickerView).setOnEmojiPickedListener(SymbolCopyCallback())
    }
}
