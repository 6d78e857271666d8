/*
 * Inflates the picker layout, checks that each required child view exists and wraps them in a
 * TabFragmentBinding that the other lifecycle methods read back. onCreateView also subscribes an
 * EventHandler to AppEvents.subject and sets click listeners on the lock view and ad button; the
 * subscription is kept in a CompositeDisposable that onDestroyView clears. onViewCreated attaches
 * a SymbolCopyCallback to the emoji picker, and onResume hides the lock view, so both rely on
 * onCreateView having returned normally.
 */
package app.symbols.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import soo.project.Symbols.databinding.TabFragmentBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.fragment.app.Fragment

import events.AppEvents
import app.emoji.ActionClickListener
import app.util.ViewLookup
import io.reactivex.disposables.CompositeDisposable
import handlers.EventHandler

import soo.project.Symbols.MainActivity
import soo.project.Symbols.R

class PickerFragment : Fragment() {
    /**
     * Set only when every lookup in onCreateView succeeds; its lockOrLockIcon and
     * emojiPickerOrLock slots hold the lock view and the emoji picker, which the casts in onResume
     * and onViewCreated expect.
     */
    lateinit var binding: TabFragmentBinding
    /**
     * clear() in onDestroyView empties it but leaves it usable, so the next onCreateView adds one
     * fresh subscription instead of stacking a second.
     */
    val disposables = CompositeDisposable()
    override fun onResume() {
        super.onResume()
        // The hosting activity has to be a MainActivity
        requireActivity() as MainActivity
        requireActivity() as MainActivity
        (binding.lockOrLockIcon as RelativeLayout).visibility = View.GONE
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root gets no layout params from container; it has to be
        // a ConstraintLayout for the binding below.
        val view = inflater.inflate(R.layout.picker_fragment, null, false)
        // Id of the child view that is looked up next; reported when it is missing
        var missingId = R.id.adButton
        // Each lookup runs only after the one before it found its view, so the first missing view
        // leaves its id in missingId.
        val adButtonView = ViewLookup.findChild(view, R.id.adButton) as Button?
        if (adButtonView != null) {
            missingId = R.id.emoji_picker
            val emojiPicker = ViewLookup.findChild(view, R.id.emoji_picker) as EmojiPickerView?
            if (emojiPicker != null) {
                missingId = R.id.lock
                val lockView = ViewLookup.findChild(view, R.id.lock) as RelativeLayout?
                if (lockView != null) {
                    missingId = R.id.lock_icon
                    val lockIcon = ViewLookup.findChild(view, R.id.lock_icon) as ImageView?
                    if (lockIcon != null) {
                        missingId = R.id.text
                        val textView = ViewLookup.findChild(view, R.id.text) as TextView?
                        if (textView != null) {
                            binding = TabFragmentBinding(view as ConstraintLayout, adButtonView, emojiPicker, lockView,
                                lockIcon, textView, 3)
                            requireActivity() as MainActivity
                            requireActivity() as MainActivity
                            // This subscription stays in disposables until onDestroyView() calls
                            // disposables.clear().
                            disposables.add(AppEvents.subject.subscribe(ConsumerWrapper(EventHandler(4, this), 4)))
                            (binding.lockOrLockIcon as RelativeLayout).setOnClickListener(NoOpClickListener(0))
                            binding.adButton.setOnClickListener(ActionClickListener(8, this))
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into its
        // full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
    /**
     * binding is lateinit, so this needs onCreateView to have returned normally first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.emojiPickerOrLock as EmojiPickerView).setOnEmojiPickedListener(SymbolCopyCallback())
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
