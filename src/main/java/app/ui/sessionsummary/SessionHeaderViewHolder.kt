/*
 * Binds a header row by casting the item to HeaderItem and showing its name in upper case.
 */
package app.ui.sessionsummary

import android.view.View
import com.dravivo.casino.ui.sessionsummary.HeaderItem
import com.dravivo.casino.ui.sessionsummary.SessionSummaryItem
import java.util.Locale
import ui.binding.HeaderViewState

class SessionHeaderViewHolder(private val containerView: View) : BaseSessionViewHolder(containerView) {

    override fun bind(item: SessionSummaryItem) {
        val headerItem = item as HeaderItem

        with(HeaderViewState.bind(containerView)) {
            // Locale.US keeps the upper-casing the same on every device locale.
            title.text = headerItem.name.uppercase(Locale.US)
        }
    }
}
