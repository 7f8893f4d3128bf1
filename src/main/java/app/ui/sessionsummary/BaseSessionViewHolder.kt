/*
 * Base holder for session summary rows: each subclass binds one SessionSummaryItem into its own
 * view.
 */
package app.ui.sessionsummary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravivo.casino.ui.sessionsummary.SessionSummaryItem

abstract class BaseSessionViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    abstract fun bind(item: SessionSummaryItem)
}
