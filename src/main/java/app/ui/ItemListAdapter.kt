/*
 * Extends ArrayAdapter with a filter that ignores its constraint. Every filtering pass reports the
 * full items list and then only calls notifyDataSetChanged, so the shown contents stay as given.
 */
package app.ui

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

class ItemListAdapter<T>(
    context: Context,
    textViewResourceId: Int,
    private val items: List<T>
) : ArrayAdapter<T>(context, textViewResourceId, items) {

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                results.values = items
                results.count = items.size

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                notifyDataSetChanged()
            }
        }
    }
}
