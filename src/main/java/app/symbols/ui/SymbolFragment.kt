/*
 * Shows a fixed array of symbol strings in a RecyclerView through SymbolAdapter, laid out either
 * by FlowLayoutManager or by a grid of SPAN_COUNT columns. onCreateView checks each required child
 * view, builds a TabFragmentBinding, caches the recycler, lock and ad button in lateinit fields,
 * subscribes an EventHandler to AppEvents.subject and sets the click listeners. onResume hides the
 * lock through the cached field, and onDestroyView clears the event subscription.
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import events.AppEvents
import app.emoji.ActionClickListener
import app.util.ViewLookup
import io.reactivex.disposables.CompositeDisposable
import handlers.EventHandler

import app.util.CommonFunctions
import soo.project.Symbols.App
import soo.project.Symbols.MainActivity
import soo.project.Symbols.R

/**
 * Both parameters have defaults, so Kotlin also generates a no-argument constructor; an instance
 * made through it shows an empty grid.
 */
class SymbolFragment(val data: Array<String> = emptyArray(), val useFlowLayout: Boolean = false) : Fragment() {
    lateinit var binding: TabFragmentBinding
    lateinit var recycler: RecyclerView
    lateinit var lock: RelativeLayout
    lateinit var adButton: Button
    val disposables = CompositeDisposable()
    override fun onResume() {
        super.onResume()
        // The hosting activity has to be a MainActivity
        requireActivity() as MainActivity
        requireActivity() as MainActivity
        // lock is lateinit, so this throws UninitializedPropertyAccessException if it runs before
        // onCreateView has bound the views.
        lock.visibility = View.GONE
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.symbol_fragment, null, false)
        // Id of the child view that is looked up next; reported when it is missing
        var missingId = R.id.adButton
        // Each lookup runs only after the previous view was found, so missingId names the first
        // absent view when the chain falls through to the throw.
        val adButtonView = ViewLookup.findChild(view, R.id.adButton) as Button?
        if (adButtonView != null) {
            missingId = R.id.lock
            val lockView = ViewLookup.findChild(view, R.id.lock) as RelativeLayout?
            if (lockView != null) {
                missingId = R.id.lock_icon
                val lockIcon = ViewLookup.findChild(view, R.id.lock_icon) as ImageView?
                if (lockIcon != null) {
                    missingId = R.id.recycler
                    val recyclerView = ViewLookup.findChild(view, R.id.recycler) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.text
                        val textView = ViewLookup.findChild(view, R.id.text) as TextView?
                        if (textView != null) {
                            // Here the lock fills the third slot and the recycler the fifth, which
                            // is why the next two lines read emojiPickerOrLock as the lock and
                            // lockIconOrRecycler as the recycler.
                            binding = TabFragmentBinding(view as ConstraintLayout, adButtonView, lockView, lockIcon,
                                recyclerView, textView, 4)
                            recycler = binding.lockIconOrRecycler as RecyclerView
                            lock = binding.emojiPickerOrLock as RelativeLayout
                            adButton = binding.adButton
                            recycler.adapter = SymbolAdapter(data)
                            // With useFlowLayout false the grid has SPAN_COUNT 6 columns, so 13
                            // symbols fill two rows of six and put the last one alone on a third
                            // row.
                            recycler.layoutManager = if (useFlowLayout) FlowLayoutManager().apply { setAutoMeasureEnabled(true) }
                            else {
                                App.instance
                                GridLayoutManager(CommonFunctions.getApp(), SPAN_COUNT)
                            }
                            requireActivity() as MainActivity
                            requireActivity() as MainActivity
                            // The subscription goes into disposables, which onDestroyView() hands to
                            // disposables.clear().
                            disposables.add(AppEvents.subject.subscribe(ConsumerWrapper(EventHandler(5, this), 7)))
                            lock.setOnClickListener(NoOpClickListener(1))
                            adButton.setOnClickListener(ActionClickListener(12, this))
                            return binding.root
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscription added in onCreateView but leaves the container usable,
        // so a recreated view can subscribe again.
        disposables.clear()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val SPAN_COUNT = 6
    }
}
