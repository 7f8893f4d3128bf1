package app.auth2

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.datastore.DataStoreProviders
import app.result2.ApiResult
import com.dravivo.common.core.common.session.LoginMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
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

    private fun sessionStore(scope: CoroutineScope) =
        DataStoreFactory.create(LoginStateSerializer, scope = scope) { context.dataStoreFile("session.pb") }

    @Test
    fun loginStateIsReadBackByANewStoreOnTheSameFile() {
        val firstScope = CoroutineScope(Dispatchers.IO + Job())
        SessionManagerImpl(sessionStore(firstScope)).apply {
            saveAvailableLoginMethods(AvailableLoginMethods(LoginMethod.CREDENTIALS, setOf(LoginMethod.BANK_ID)))
            setEmail("auth-token-1")
            setUserId("tracking-1")
        }
        runBlocking { firstScope.coroutineContext.job.cancelAndJoin() }

        val session = SessionManagerImpl(sessionStore(CoroutineScope(Dispatchers.IO + Job())))
        assertEquals(
            ApiResult.SuccessResult(AvailableLoginMethods(LoginMethod.CREDENTIALS, setOf(LoginMethod.BANK_ID))),
            session.getLoginOutcome()
        )
        assertEquals("auth-token-1", session.getUserId())
        assertEquals("tracking-1", session.getRefreshToken())
    }

    @Test
    fun aNewSessionIsNotLoggedInAndKeepsTheTrackingIdItGenerates() {
        val session = SessionManagerImpl(DataStoreProviders.sessionDataStore(context))

        assertFalse(session.isLoggedIn())
        val trackingId = session.getRefreshToken()
        assertEquals(trackingId, session.getRefreshToken())
    }

    @Test
    fun legacyPreferencesMoveIntoTheSessionStore() {
        val prefs = context.getSharedPreferences("dravivo_casino_prefs", Context.MODE_PRIVATE)
        prefs.edit()
            .putString("pref_primary_login_method", "KEYCLOAK")
            .putString("pref_auth_token", "legacy-token")
            .putString("pref_tracking_id", "legacy-tracking")
            .commit()

        val session = SessionManagerImpl(DataStoreProviders.sessionDataStore(context))

        assertEquals(ApiResult.SuccessResult(AvailableLoginMethods(LoginMethod.KEYCLOAK, emptySet())), session.getLoginOutcome())
        assertEquals("legacy-token", session.getUserId())
        assertEquals("legacy-tracking", session.getRefreshToken())
        assertFalse(prefs.contains("pref_auth_token"))
    }
}
