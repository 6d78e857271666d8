package app.symbols.ui

import java.util.ArrayList

import kotlinx.coroutines.launch

// Variant 0 shows the given symbol list; any other variant starts a coroutine for the given text
fun SymbolListFragment.SymbolListLambda(layoutType: Int): (Any?) -> Unit = { value ->
    when (layoutType) {
        0 -> {
            // Variant 0 needs an ArrayList; anything else throws ClassCastException.
            val symbolList = value as ArrayList<String>
            // A new adapter built from an array copy replaces the old one.
            recycler.adapter = SymbolAdapter(symbolList.toTypedArray())
            (recycler.adapter as SymbolAdapter).notifyDataSetChanged()
        }
        else -> {
            // Every other variant needs a String.
            val text = value as String
            launch { symbolListCoroutine(text) }
        }
    }
}
