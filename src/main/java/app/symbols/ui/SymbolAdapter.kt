/*
 * Binds a fixed array of strings to inflated symbol_item cells, one cell per element.
 */
package app.symbols.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.emoji.ActionClickListener
import soo.project.Symbols.R

/**
 * One cell per symbol: a tap picks it, a long press adds it to the favourites.
 */
class SymbolAdapter(private val data: Array<String>) : RecyclerView.Adapter<SymbolItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.symbol_item, parent, false)
        // Listeners are attached once, when a holder is created, and each one receives that
        // holder. A recycled holder therefore keeps its listeners, and a bind only changes its
        // text.
        return SymbolItemViewHolder(view).apply {
            itemView.setOnClickListener(ActionClickListener(11, this))
            itemView.setOnLongClickListener(LongClickListener(1, this))
        }
    }

    override fun onBindViewHolder(holder: SymbolItemViewHolder, position: Int) {
        // position is always below data.size, since getItemCount reports exactly that many items.
        holder.label.text = data[position]
    }

    override fun getItemCount(): Int = data.size
}
