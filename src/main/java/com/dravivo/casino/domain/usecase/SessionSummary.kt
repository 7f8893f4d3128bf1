/*
 * Parcelable holder for a login summary, an optional slot summary and a currency code, so it can
 * pass between Android components.
 */
package com.dravivo.casino.domain.usecase

import android.os.Parcelable
import app.casino.tracking.SessionSummary2
import app.casino.tracking.SlotSessionSummary
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionSummary(
    val loginSessionSummary: SessionSummary2,
    val slotSessionSummary: SlotSessionSummary?,
    val currencyIsoCode: String
) : Parcelable
