/*
 * Builds the favourites grid in code and fills it by passing the favourites list, loaded from its
 * preference key, to SymbolListLambda(0). Long-pressed symbols arrive on symbolLongClicks and are
 * handed to SymbolListLambda(1). symbolListCoroutine reads and rewrites the stored list on the IO
 * dispatcher, then shows the list back on the caller's dispatcher. Rx subscriptions live as long
 * as the view does, and coroutines as long as the fragment.
 */
package app.symbols.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.PrefsHolder
import app.events.SymbolEvents
import app.util.CommonFunctions
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * The favourites tab: symbols long-pressed in the symbol tabs, kept in the preferences.
 */
class SymbolListFragment : Fragment(), CoroutineScope by MainScope() {
    lateinit var recycler: RecyclerView
    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recycler = RecyclerView(inflater.context)
        // The span count is shared with SymbolFragment, so the favourites grid has the same
        // columns as the symbol tabs.
        recycler.layoutManager = GridLayoutManager(inflater.context, SymbolFragment.SPAN_COUNT)
        SymbolListLambda(0)(CommonFunctions.loadStringList(FAVORITES_KEY))
        // Kept in disposables so that onDestroyView can drop it; each new view subscribes again.
        disposables.add(SymbolEvents.symbolLongClicks.subscribe(ConsumerWrapper(SymbolListLambda(1), 1)))
        return recycler
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the CompositeDisposable usable for the next onCreateView.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, which stops any coroutine still running in this fragment.
        cancel()
    }

    companion object {
        const val FAVORITES_KEY = "favorites"
    }
}

/**
 * Adds text to the saved favourites (once) and shows the list.
 */
suspend fun SymbolListFragment.symbolListCoroutine(text: String) {
    // Loading and writing run on IO, and withContext returns the resulting list to the calling
    // dispatcher.
    val symbols = withContext(Dispatchers.IO) {
        CommonFunctions.loadStringList(SymbolListFragment.FAVORITES_KEY).also { list ->
            if (!list.contains(text)) {
                list.add(text)
                // The contains check means a symbol that is already a favourite causes no write.
                // For example, the list [→, ←] plus ★ is stored as "[→,←,★]". apply() writes
                // asynchronously.
                PrefsHolder.preferences.edit()
                    .putString(SymbolListFragment.FAVORITES_KEY, list.joinToString(",", "[", "]")).apply()
            }
        }
    }
    // Runs even when nothing was added, so the grid is refreshed either way.
    SymbolListLambda(0)(symbols)
}
