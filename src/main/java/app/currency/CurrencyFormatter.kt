/*
 * Contract for turning an amount and ISO currency code into text.
 */
package app.currency

import java.util.Locale

interface CurrencyFormatter {
    fun format(amount: Double, currencyIsoCode: String, fractionDigits: Int = 2, locale: Locale? = null): String
}
