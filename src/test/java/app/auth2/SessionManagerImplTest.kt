/*
 * Checks that a session manager built on the session DataStore picks up values left in the app's
 * older SharedPreferences file: the login method, auth token and tracking id come back through its
 * getters, and the old token entry is gone from the preferences afterwards.
 */
package app.auth2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.datastore.DataStoreProviders
import app.result2.ApiResult
import com.dravivo.common.core.common.session.LoginMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The stores need only a Context, not the app's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun legacyPreferencesMoveIntoTheSessionStore() {
        val prefs = context.getSharedPreferences("dravivo_casino_prefs", Context.MODE_PRIVATE)
        // commit rather than apply, so the write has finished before the manager is constructed.
        prefs.edit()
            .putString("pref_primary_login_method", "KEYCLOAK")
            .putString("pref_auth_token", "legacy-token")
            .putString("pref_tracking_id", "legacy-tracking")
            .commit()

        val session = SessionManagerImpl(DataStoreProviders.sessionDataStore(context))

        assertEquals(ApiResult.SuccessResult(AvailableLoginMethods(LoginMethod.KEYCLOAK, emptySet())), session.getLoginOutcome())
        // The old auth token comes back as the user id and the old tracking id as the refresh
        // token.
        assertEquals("legacy-token", session.getUserId())
        assertEquals("legacy-tracking", session.getRefreshToken())
        assertFalse(prefs.contains("pref_auth_token"))
    }
}
