/*
 * Marks a section title row in the session summary list.
 */
package com.dravivo.casino.ui.sessionsummary

class HeaderItem(name: String) : SessionSummaryItem(name)
