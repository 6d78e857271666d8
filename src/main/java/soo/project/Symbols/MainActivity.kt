/*
 * Main screen: an input field, four action buttons, and a ViewPager2 whose pages are the tabs
 * listed by visibleTabs, in that order. Symbols published on selectedSymbol and symbolClicks are
 * appended to the field. On a launch where database_filled is not yet true, two loaders run one
 * after another on the IO dispatcher, and the flag is set only after both return. A fill that does
 * not finish is therefore tried again on the next launch. TabSettingActivity writes the same tab
 * list that visibleTabs reads.
 */
package soo.project.Symbols

import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.PrefsHolder
import app.events.SymbolEvents
import app.symbols.ui.ActionClickListener
import app.symbols.ui.JapaneseSymbolLoader
import app.symbols.ui.KoEsSymbolLoader
import app.symbols.ui.LongClickListener
import app.symbols.ui.MyAppFragment
import app.symbols.ui.PickerFragment
import app.symbols.ui.SymbolFragment
import app.symbols.ui.SymbolListFragment
import app.util.CommonFunctions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    lateinit var editText: EditText
    @JvmField
    var clipboardManager: ClipboardManager? = null
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        editText = ActivityCompat.requireViewById(this, R.id.editText)
        // getSystemService can return null, so the field is nullable.
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        ActivityCompat.requireViewById<Button>(this, R.id.setting_button).setOnClickListener(ActionClickListener(this, 0))
        ActivityCompat.requireViewById<Button>(this, R.id.copy_button).setOnClickListener(ActionClickListener(this, 1))
        ActivityCompat.requireViewById<Button>(this, R.id.delete_button).apply {
            setOnClickListener(ActionClickListener(this@MainActivity, 2))
            // The delete button reacts to both a tap and a long press.
            setOnLongClickListener(LongClickListener(0, this@MainActivity))
        }
        ActivityCompat.requireViewById<Button>(this, R.id.search_button).setOnClickListener(ActionClickListener(this, 3))

        val tabs = visibleTabs()
        val names = resources.getStringArray(R.array.tab_names)
        val tabLayout = ActivityCompat.requireViewById<TabLayout>(this, R.id.tabs)
        val pager = ActivityCompat.requireViewById<ViewPager2>(this, R.id.pager)
        // ViewPager2 rejects values below 1 other than its default. maxOf keeps the value valid
        // when no tab is saved, and otherwise keeps every tab page alive.
        pager.offscreenPageLimit = maxOf(tabs.size, 1)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            // position indexes the visible list, and the value stored there picks the kind of
            // page. With tabs [5, 0], page 0 is the favourites list and page 1 is arrows.
            override fun createFragment(position: Int) = createTab(tabs[position])
        }
        // Titles use the same mapping as pages, names[tabs[position]], so the title always matches
        // its page.
        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = names[tabs[position]] }.attach()

        // Both streams carry Strings, so the casts hold. The subscriptions are cleared in
        // onDestroy.
        disposables.add(SymbolEvents.selectedSymbol.subscribe { editText.append(it as String) })
        disposables.add(SymbolEvents.symbolClicks.subscribe { editText.append(it as String) })

        if (!PrefsHolder.preferences.getBoolean(DATABASE_FILLED_KEY, false)) {
            launch(Dispatchers.IO) {
                (KoEsSymbolLoader(this@MainActivity, null) as suspend CoroutineScope.() -> Unit)()
                (JapaneseSymbolLoader(this@MainActivity, null) as suspend CoroutineScope.() -> Unit)()
                // Reached only if both loaders returned without throwing.
                PrefsHolder.preferences.edit().putBoolean(DATABASE_FILLED_KEY, true).apply()
            }
        }
    }

    /**
     * Kinds 0–3 are symbol grids built from string arrays, 4 is the picker and 5 is the favourites
     * list. Any other value gives MyAppFragment.
     */
    private fun createTab(tab: Int): Fragment = when (tab) {
        0 -> SymbolFragment(resources.getStringArray(R.array.arrows))
        1 -> SymbolFragment(resources.getStringArray(R.array.math))
        2 -> SymbolFragment(resources.getStringArray(R.array.shapes))
        3 -> SymbolFragment(resources.getStringArray(R.array.kaomoji), true)
        4 -> PickerFragment()
        5 -> SymbolListFragment()
        else -> MyAppFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        cancel()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val TAB_LIST_KEY = "tab_list"
        const val DATABASE_FILLED_KEY = "database_filled"

        /**
         * Indexes into R.array.tab_names of the tabs shown, in their order; all of them until the
         * tab settings saved a list.
         */
        @JvmStatic
        fun visibleTabs(): List<Int> {
            val saved = CommonFunctions.loadStringList(TAB_LIST_KEY)
            // A missing key means all tabs are shown, for example [0..6] with seven names. A key
            // that is present but yields no entries means the user hid every tab, so the result is
            // empty.
            if (saved.isEmpty() && !PrefsHolder.preferences.contains(TAB_LIST_KEY)) {
                return App.instance.resources.getStringArray(R.array.tab_names).indices.toList()
            }
            // Each entry is trimmed and parsed, so " 3" becomes 3. An entry that is not a number
            // throws NumberFormatException.
            return saved.map { it.trim().toInt() }
        }
    }
}
