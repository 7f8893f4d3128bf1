package app.lottie

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.u_2

internal fun Context.findLifecycleOwner(): u_2? {
    var ctx = this
    var iterations = 20
    // Gives up after 20 steps. Reaching a non-ContextWrapper that isn't u_2 throws
    // ClassCastException.
    while (iterations-- > 0 && ctx !is u_2) {
        ctx = (ctx as ContextWrapper).baseContext
    }
    return ctx as? u_2
}
