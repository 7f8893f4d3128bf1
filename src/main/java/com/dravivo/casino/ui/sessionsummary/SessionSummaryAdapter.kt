/*
 * Shows a flat list of summary rows in a RecyclerView using two view types. getItemViewType maps
 * HeaderItem to HEADER and SessionTotalsItem to SESSION_ITEM. onCreateViewHolder then inflates the
 * matching layout and holder. Each holder binds its own item through bind. Data comes only through
 * setItems, which replaces the whole list.
 */
package com.dravivo.casino.ui.sessionsummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.sessionsummary.BaseSessionViewHolder
import app.ui.sessionsummary.SessionHeaderViewHolder
import app.ui.sessionsummary.SessionItemViewHolder
import navigation.LayoutRes

class SessionSummaryAdapter :
    RecyclerView.Adapter<BaseSessionViewHolder>() {

    private val items = mutableListOf<SessionSummaryItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSessionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> {
                val view = inflater.inflate(LayoutRes.item_session_summary_header, parent, false)
                SessionHeaderViewHolder(view)
            }

            SESSION_ITEM -> {
                val view = inflater.inflate(LayoutRes.item_session_summary, parent, false)
                SessionItemViewHolder(view)
            }

            else -> {
                // An unknown type cannot arise from getItemViewType, since that method throws
                // first for any other item class.
                throw IllegalArgumentException("Invalid viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseSessionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Copies into the internal list, so later changes to the caller's list do not reach the
     * adapter. A full refresh follows.
     */
    fun setItems(items: List<SessionSummaryItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any SessionSummaryItem subclass other than these two throws here.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HeaderItem -> HEADER
        is SessionTotalsItem -> SESSION_ITEM
        else -> throw IllegalArgumentException("Invalid viewType")
    }

    companion object {

        /**
         * SESSION_ITEM's value 1 is the one listed in typesWithDivider in SessionSummaryFragment.
         */
        const val HEADER = 0x0
        const val SESSION_ITEM = 0x1
    }
}
