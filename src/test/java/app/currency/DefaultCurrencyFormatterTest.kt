/*
 * Checks currency formatting in the US locale: the symbol follows the currency code and the
 * fraction-digit count rounds the amount, so 1234.56 USD with 0 digits becomes $1,235.
 */
package app.currency

import android.app.Application
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultCurrencyFormatterTest {

    @Test
    fun formatsTheWalletAmountInItsCurrencyWithTheGivenFractionDigits() {
        val formatter = DefaultCurrencyFormatter(Locale.US)

        assertEquals("€1,234.50", formatter.format(1234.5, "EUR", 2, null))
        assertEquals("$1,235", formatter.format(1234.56, "USD", 0, null))
    }
}
