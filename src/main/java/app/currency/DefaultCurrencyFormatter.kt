/*
 * Formats amounts as currency text with java.text.NumberFormat. It reuses one lazily built format
 * for the constructor locale unless a call passes its own locale.
 */
package app.currency

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class DefaultCurrencyFormatter(
    private val locale: Locale
) : CurrencyFormatter {

    private val defaultFormat: NumberFormat by lazy {
        NumberFormat.getCurrencyInstance(locale)
    }

    override fun format(amount: Double, currencyIsoCode: String, fractionDigits: Int, locale: Locale?): String {
        // Currency.getInstance throws IllegalArgumentException for an unrecognised ISO code.
        val currency = Currency.getInstance(currencyIsoCode)

        val format = if (locale != null) {
            NumberFormat.getCurrencyInstance(locale)
        } else {
            defaultFormat
        }

        format.currency = currency
        // Equal minimum and maximum fix the digit count, e.g. 2 renders 3.5 as 3.50.
        format.minimumFractionDigits = fractionDigits
        format.maximumFractionDigits = fractionDigits

        return format.format(amount)
    }
}
