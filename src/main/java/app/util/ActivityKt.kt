/*
 * Extension helpers that change an activity's system bars, status-bar colour, soft keyboard and
 * screen orientation, run the Play in-app review, and show snackbars on its content view. Each bar
 * helper assigns the whole systemUiVisibility value instead of adding bits, so the last call wins.
 * For example, calling setImmersiveMode or setStatusBarColorAndStyle after hideSystemBars clears
 * the hide flags. setStatusBarColorAttr resolves a theme attribute to a colour through
 * resolveThemeColor, then hands it to setStatusBarColorAndStyle.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory

fun Activity.setImmersiveMode(darkForeground: Boolean) {
    // True combines the light-status-bar flag with layout-stable; false keeps only layout-stable.
    // Both forms drop any other flags.
    window.decorView.systemUiVisibility = if (darkForeground)
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    else
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

fun Activity.hideSystemBars() {
    // Lays content out behind both bars and hides them. Sticky immersive lets a swipe show the
    // bars briefly without clearing these flags.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
}

fun Activity.hideKeyboard() {
    // Hiding needs a window token, so nothing happens when no view has focus.
    val view = this.currentFocus
    if (view != null) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * The infix and binds tighter than !=, so this masks out the light-status-bar bit and tests it.
 */
fun Activity.isLightStatusBar() = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0

fun Activity.requestReview(onFlowFinished: (() -> Unit)?) {
    val manager = ReviewManagerFactory.create(this)

    // The callback runs once on either path: after launching completes, whatever its outcome, or
    // when the request fails.
    manager.requestReviewFlow().addOnCompleteListener { taskResult ->
        if (taskResult.isSuccessful) {

            manager.launchReviewFlow(this, taskResult.result).addOnCompleteListener {
                if (onFlowFinished != null) {
                    onFlowFinished()
                }
            }
        } else {
            if (onFlowFinished != null) {
                onFlowFinished()
            }
        }
    }
}

@SuppressLint("SourceLockedOrientationActivity")
fun Activity.setPortraitOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

fun Activity.setStatusBarColorAttr(colorAttr: Int, lightForegroundColor: Boolean) {
    // Reads the colour from the current theme; an attribute the theme lacks yields 0.
    setStatusBarColorAndStyle(resolveThemeColor(colorAttr), lightForegroundColor)
}

fun Activity.setStatusBarColorAndStyle(@ColorInt color: Int, lightForegroundColor: Boolean) {
    window.decorView.systemUiVisibility = if (lightForegroundColor)
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    else
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    // The colour is set after the flags, and the flags overwrite whatever was there.
    window.statusBarColor = color
}

fun Activity.showSnackbar(
        @StringRes textId: Int,
        length: Int = -1,
        block: ((Snackbar) -> Unit)? = null
) {
    // A length of -1 equals Snackbar.LENGTH_SHORT. block runs before show is called.
    val snackbar = Snackbar.make(findViewById(android.R.id.content), textId, length)
    block?.invoke(snackbar)
    snackbar.show()
}

fun Activity.unlockOrientation() {
    // Undoes setPortraitOrientation and hands orientation back to the system.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}
