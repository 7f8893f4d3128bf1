package com.dravivo.casino.ui.sessionsummary

/**
 * Base row type; its name is the title text for the row.
 */
abstract class SessionSummaryItem(val name: String)
