// A stand-in for the Play Store's in-app update service, which can't be had here: under
// Robolectric the app's AppUpdateManagerFactory hands out the app-update library's own test double,
// FakeAppUpdateManager, one per test. Use with
// @Config(shadows = [PlayStore::class], instrumentedPackages = ["com.google.android.play.core.appupdate"]).
package stubs.backend

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(AppUpdateManagerFactory::class)
class PlayStore {
    companion object {
        private var manager: FakeAppUpdateManager? = null

        /** The Play Store the app talks to in this test; set what it offers through it. */
        fun of(context: Context): FakeAppUpdateManager =
            manager ?: FakeAppUpdateManager(context.applicationContext).also { manager = it }

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = of(context)

        @JvmStatic
        @Resetter
        fun reset() {
            manager = null
        }
    }
}
