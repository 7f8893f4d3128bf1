/*
 * Binds a totals row by casting the item to SessionTotalsItem and showing its title and value.
 */
package app.ui.sessionsummary

import android.view.View
import com.dravivo.casino.ui.sessionsummary.SessionSummaryItem
import com.dravivo.casino.ui.sessionsummary.SessionTotalsItem
import ui.binding.ViewState

class SessionItemViewHolder(private val containerView: View) : BaseSessionViewHolder(containerView) {
    override fun bind(item: SessionSummaryItem) {
        // Binding any other item type here makes this cast throw ClassCastException.
        val sessionalItem = item as SessionTotalsItem

        with(ViewState.bind(containerView)) {
            label.text = sessionalItem.title
            value.text = sessionalItem.value
        }
    }
}
