package com.dravivo.casino.ui.sessionsummary

/**
 * A titled value row, shown with the SESSION_ITEM view type.
 */
class SessionTotalsItem(val title: String, val value: String) : SessionSummaryItem(title)
