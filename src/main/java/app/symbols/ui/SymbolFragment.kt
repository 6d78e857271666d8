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
import androidx.fragment.app.s_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import events.AppEvents
import handlers.ClickHandler
import handlers.EventHandler

import soo.project.Symbols.App
import soo.project.Symbols.MainActivity
import soo.project.Symbols.R

/**
 * data fills the SymbolAdapter; useFlowLayout picks a FlowLayoutManager, otherwise a
 * GridLayoutManager is used.
 */
class SymbolFragment(val data: Array<String> = emptyArray(), val useFlowLayout: Boolean = false) : s_2() {
    lateinit var binding: w_2
    lateinit var recycler: RecyclerView
    lateinit var lock: RelativeLayout
    lateinit var adButton: Button
    val disposables = q5.b_2(0)
    override fun A() {
        super.A()
        // The hosting activity has to be a MainActivity
        j() as MainActivity
        j() as MainActivity
        // lock is lateinit, so this throws UninitializedPropertyAccessException if it runs before
        // v has bound the views.
        lock.visibility = View.GONE
    }
    override fun v(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated with no parent, so no layout params come from container and nothing is attached
        // here.
        val view = inflater.inflate(R.layout.symbol_fragment, null, false)
        // Id of the child view that is looked up next; reported when it is missing
        var missingId = R.id.adButton
        val adButtonView = e4.b0_2.s(view, R.id.adButton) as Button?
        if (adButtonView != null) {
            missingId = R.id.lock
            val lockView = e4.b0_2.s(view, R.id.lock) as RelativeLayout?
            if (lockView != null) {
                missingId = R.id.lock_icon
                val lockIcon = e4.b0_2.s(view, R.id.lock_icon) as ImageView?
                if (lockIcon != null) {
                    missingId = R.id.recycler
                    val recyclerView = e4.b0_2.s(view, R.id.recycler) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.text
                        val textView = e4.b0_2.s(view, R.id.text) as TextView?
                        if (textView != null) {
                            // Reached only when all five children exist, so recycler, lock and
                            // adButton are assigned only on this path.
                            binding = w_2(view as ConstraintLayout, adButtonView, lockView, lockIcon,
                                recyclerView, textView, 4)
                            recycler = binding.s as RecyclerView
                            lock = binding.q as RelativeLayout
                            adButton = binding.p as Button
                            recycler.adapter = SymbolAdapter(data)
                            recycler.layoutManager = if (useFlowLayout) FlowLayoutManager().apply { T0() }
                            else {
                                App.instance
                                e4.c_2.j()
                                GridLayoutManager()
                            }
                            j() as MainActivity
                            j() as MainActivity
                            // The subscription goes into disposables, which w() hands to
                            // disposables.b().
                            w4.a_2.c(AppEvents.subject.X(ConsumerWrapper(EventHandler(5, this), 7)), disposables)
                            lock.setOnClickListener(LockClickListener(1))
                            adButton.setOnClickListener(ClickHandler(12, this))
                            return binding.o as ConstraintLayout
                        }
                    }
                }
            }
        }
        // Lookups run in the order adButton, lock, lock_icon, recycler, text, so the message names
        // the first one missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun w() {
        super.w()
        // Pairs with the registration into disposables in v.
        disposables.b()
    }
}
