package app.lottie

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

internal fun Context.findLifecycleOwner(): LifecycleOwner? {
    var ctx = this
    var iterations = 20
    // Gives up after 20 steps. Reaching a non-ContextWrapper that isn't LifecycleOwner throws
    // ClassCastException.
    while (iterations-- > 0 && ctx !is LifecycleOwner) {
        ctx = (ctx as ContextWrapper).baseContext
    }
    return ctx as? LifecycleOwner
}
