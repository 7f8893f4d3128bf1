/*
 * Clears session cookies and adapts the platform's Boolean callback to an optional no-argument
 * one.
 */
package app.util

import android.webkit.CookieManager

fun CookieManager.removeSessionCookies(callback: (() -> Unit)? = null) {
    removeSessionCookies { callback?.invoke() }
}
