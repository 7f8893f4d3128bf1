package externalapp

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.logging.AppLogger

/**
 * Opens BankID and Swish links in their apps, whose package names come from feature flags.
 */
class ExternalAppHelper(
    private val bankID: String,
    private val swish: String
) {
    fun openBankId(fragment: Fragment, url: String) = open(fragment, url, bankID)

    fun openSwish(fragment: Fragment, url: String) = open(fragment, url, swish)

    // Without the app installed nothing is opened; the page stays as it is.
    private fun open(fragment: Fragment, url: String, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivity(intent)
        } else {
            AppLogger.warn("No app $packageName installed to open $url")
        }
    }
}
