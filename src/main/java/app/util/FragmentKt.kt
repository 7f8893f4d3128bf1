/*
 * Passes system-bar and status-bar helpers from a fragment to its host activity, which
 * requireActivity needs to be attached. It also starts an image picker whose result comes back to
 * the fragment under requestCode.
 */
package app.util

import android.content.Intent
import androidx.fragment.app.Fragment

fun Fragment.setImmersiveMode(darkForeground: Boolean) = requireActivity().setImmersiveMode(darkForeground)

fun Fragment.hideSystemBars() = requireActivity().hideSystemBars()

fun Fragment.pickImage(requestCode: Int) {
    Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "image/*"
    }.also {
        startActivityForResult(it, requestCode, null)
    }
}

fun Fragment.setStatusBarColorAttr(colorAttr: Int, lightForegroundColor: Boolean = false) =
    requireActivity().setStatusBarColorAttr(colorAttr, lightForegroundColor)
