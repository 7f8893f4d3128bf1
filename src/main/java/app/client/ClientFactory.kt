package app.client

import android.content.Context
import di.b_2
import di.c_2

object ClientFactory {
    fun createClient(context: Context): b_2 = c_2.a(context)
}
