/*
 * Builds the Play Core app update manager for an Android context through its factory.
 */
package app.client

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

object ClientFactory {
    fun createClient(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)
}
