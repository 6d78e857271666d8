/*
 * Holds the label of a symbol cell, looked up once per holder. requireViewById throws if the
 * layout has no R.id.label.
 */
package app.symbols.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import soo.project.Symbols.R

class SymbolItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val label: TextView = ViewCompat.requireViewById(view, R.id.label)
}
