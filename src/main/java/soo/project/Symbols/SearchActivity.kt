/*
 * Search screen: a query field, a result list backed by SymbolListAdapter, and a lock view. Each
 * searchTriggered event reads the query on the main thread and runs searchCoroutine with that text
 * on the IO dispatcher, inside the activity's scope. symbolPicked and AppEvents.subject both go to
 * SearchVisibilityCallback, as codes 0 and 1. After subscribing, the activity emits the launch
 * intent's adLoad extra on AppEvents.subject. Subscriptions are cleared and coroutines cancelled
 * in onDestroy.
 */
package soo.project.Symbols

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.emoji.ActionClickListener
import app.events.SymbolEvents
import app.symbols.ui.ConsumerWrapper
import app.symbols.ui.RecyclerRefresher
import app.symbols.ui.SearchVisibilityCallback
import app.symbols.ui.SymbolListAdapter
import app.symbols.ui.searchCoroutine
import events.AppEvents
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SearchActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    lateinit var input: EditText
    lateinit var lock: View
    lateinit var recyclerView: RecyclerView
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        input = ActivityCompat.requireViewById(this, R.id.input)
        lock = ActivityCompat.requireViewById(this, R.id.lock)
        recyclerView = ActivityCompat.requireViewById(this, R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = SymbolListAdapter()
        ActivityCompat.requireViewById<Button>(this, R.id.search_button).setOnClickListener(ActionClickListener(9, this))

        disposables.add(SymbolEvents.searchTriggered.subscribe {
            // The text is read before switching to IO, because views may only be touched on the
            // main thread.
            val text = input.text.toString()
            launch(Dispatchers.IO) { searchCoroutine(text) }
        })
        disposables.add(SymbolEvents.symbolPicked.subscribe(ConsumerWrapper(SearchVisibilityCallback(this, 0), 0)))
        disposables.add(AppEvents.subject.subscribe(ConsumerWrapper(SearchVisibilityCallback(this, 1), 1)))
        // This comes after the subscription on 802 so that this activity's own subscriber receives
        // the value. The value is false when the extra is absent.
        AppEvents.subject.emit(intent.getBooleanExtra("adLoad", false))
    }

    /**
     * Runs RecyclerRefresher as a suspend block in the caller's coroutine scope.
     */
    suspend fun searchResultCoroutine() {
        (RecyclerRefresher(this, null) as suspend CoroutineScope.() -> Unit)()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        // Cancels any search still running, so no coroutine outlives the screen.
        cancel()
    }
}
