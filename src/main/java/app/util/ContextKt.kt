/*
 * Context extensions that launch other apps and system screens through intents, convert units and
 * theme colours, and query connectivity, installed packages and install permission. sendEmail,
 * openEmailChooser and shareUrl look for a handler before starting anything. openUrl, viewUrl,
 * openAppSettings and openUnknownSourcesSettings start their intent directly, so a missing handler
 * surfaces as ActivityNotFoundException from startActivity. createInstallIntent only builds its
 * intent and leaves launching to the caller. restartApp ends the process itself.
 */
package app.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.provider.Settings
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.ConfigurationCompat
import java.io.File
import java.util.Locale

fun Context.sendEmail(email: String, subject: String? = null, text: String? = null): Boolean {
    // EXTRA_EMAIL takes an array of addresses, and the mailto: data limits handlers to mail apps.
    // A null or empty subject or text is left out.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        if (subject != null && subject.isNotEmpty()) {
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (text != null && text.isNotEmpty()) {
            putExtra(Intent.EXTRA_TEXT, text)
        }
    }

    // Only use the intent if an activity can handle it.
    return if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        true
    } else {
        false
    }
}

fun Context.createInstallIntent(apkFile: File, fileProviderAuthority: String): Intent {
    val uri = try {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for that authority.
        FileProvider.getUriForFile(this, fileProviderAuthority, apkFile)
    } catch (e: IllegalArgumentException) {
        // Fall back to a plain file URI, relaxing the VM policy so it may be passed on
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        Uri.fromFile(apkFile)
    }
    return Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
        data = uri
        // Assigning flags replaces any set earlier. The read grant lets the installer open a
        // content URI.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
}

/**
 * The result is truncated toward zero: 10 dp gives 15 px at density 1.5, and 13.3 becomes 13 at
 * density 1.33.
 */
fun Context.dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

fun Context.resolveThemeColor(@AttrRes attr: Int): Int {
    val attributes = theme.obtainStyledAttributes(intArrayOf(attr))
    // Falls back to 0, a fully transparent colour, when the theme does not define the attribute.
    val color = attributes.getColor(0, 0)

    // The typed array is recycled only after the colour has been read out of it.
    attributes.recycle()

    return color
}

fun Context.getColorCompat(colorId: Int) = ContextCompat.getColor(this, colorId)

fun Context.getColorStateListCompat(colorId: Int): ColorStateList? = ContextCompat.getColorStateList(this, colorId)

/**
 * Takes the first configured locale; the !! throws if that list is empty.
 */
fun Context.getLocale(): Locale = ConfigurationCompat.getLocales(resources.configuration).get(0)!!

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the capabilities are null, so every check below is false.
    val network = cm.activeNetwork
    val cap = cm.getNetworkCapabilities(network)
    // Only these four transports count, and the network is not checked for validated internet
    // access.
    return cap?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            || cap?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            || cap?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            || cap?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}

fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * @return true if the app is allowed to install other apps
 */
fun Context.canInstallUnknownApps(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // From Android O this reflects the per-app permission that openUnknownSourcesSettings
        // leads the user to.
        packageManager.canRequestPackageInstalls()
    } else {
        // As fallback check if toggle in security settings for `install_non_market_apps` is
        // enabled.
        Settings.Secure.getInt(contentResolver, Settings.Secure.INSTALL_NON_MARKET_APPS) == 1
    }
}

/**
 * Open the settings for this application.
 */
fun Context.openAppSettings() {
    Intent().run {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
        startActivity(this)
    }
}

fun Context.openCustomTab(url: String, @ColorInt color: Int) {
    CustomTabsIntent.Builder().run {
        setToolbarColor(color)
        setShowTitle(true)
        // run returns the builder itself, so build can be chained onto it.
        this
    }.build().launchUrl(this, Uri.parse(url))
}

fun Context.openEmailChooser(chooserTitle: String) {
    val emailSelectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
    val chooserIntent = Intent.createChooser(emailSelectorIntent, chooserTitle)

    // The selector is checked rather than the chooser, because the chooser wrapper itself resolves
    // to the system chooser.
    if (emailSelectorIntent.resolveActivity(packageManager) != null) {
        startActivity(chooserIntent)
    }
}

fun Context.openUnknownSourcesSettings(applicationId: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
            data = Uri.parse("package:$applicationId")
        }
        startActivity(intent)
    } else {
        // Older versions only offer the general security settings
        startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
    }
}

fun Context.openUrl(url: String) =
    startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })

fun Context.viewUrl(url: String) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

fun Context.shareUrl(url: String, chooserTitle: String, currentApplicationId: String) {
    // Finds each activity that can view the URL, drops this app's own, and clones the intent once
    // per package. For example, three handlers with one of them ours give two intents: the first
    // becomes the chooser target and the second an initial intent. With no other handler, nothing
    // is started.
    val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    val sendIntents = packageManager.queryIntentActivities(sendIntent, 0)
        .filter { it.activityInfo.applicationInfo.packageName != currentApplicationId }
        .map {
            (sendIntent.clone() as Intent).apply { setPackage(it.activityInfo.packageName) }
        }.toMutableList()

    val finalIntent = sendIntents.removeFirstOrNull()?.let { intent ->
        Intent.createChooser(intent, chooserTitle).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, sendIntents.toTypedArray())
        }
    }

    finalIntent?.let { startActivity(it) }
}

/**
 * Restarts the app with its default activity and ends the current process.
 */
fun Context.restartApp() {
    val intent = Intent(Intent.ACTION_MAIN, null).apply {
        // A new task that clears the old one replaces the current back stack.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        addCategory(Intent.CATEGORY_DEFAULT)
    }
    // Picks the first activity of this package that matches MAIN with DEFAULT. If there is none,
    // it throws before anything is started.
    val resolveInfo = packageManager.queryIntentActivities(intent, 0)
        .firstOrNull { it.activityInfo.packageName == packageName }
        ?: throw IllegalStateException(
            "Unable to determine default activity for " + packageName +
                    ". Does an activity specify the DEFAULT category in its intent filter?"
        )

    intent.component = ComponentName(packageName, resolveInfo.activityInfo.name)
    startActivity(intent)

    if (this is Activity) {
        finish()
    }

    // Ends the process right after the start request, so code after this call does not run.
    Runtime.getRuntime().exit(0)
}

inline fun Context.runOnUiThread(crossinline func: Context.() -> Unit) {
    // On the main thread func runs at once. Elsewhere it is posted and runs later, after this call
    // has returned.
    if (Looper.getMainLooper() === Looper.myLooper()) func()
    else Handler(Looper.getMainLooper()).post {
        func()
    }
}
