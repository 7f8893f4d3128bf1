/*
 * Checks that saving an environment config with kill set stores the new values and also wipes the
 * player's login data. The save goes through UpdateCurrentEnvironmentConfigUseCase into a
 * file-backed DataStore, and the market code is then read back through a separately built
 * ConfigCasinoEnv with its own store on the same file, so the value must come from disk rather
 * than from memory. The session and user data sources are fields shared by the save and the
 * assertions, so the wiped state is seen through the same objects that held the login.
 */
package app.proto.config

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.auth2.AvailableLoginMethods
import app.auth2.SessionManagerImpl
import app.datastore.DataStoreProviders
import app.envconfig.CasinoEnvConfigHelper
import app.result2.ApiResult
import casino.buildconfig.BuildInfoImpl
import casino.env.ConfigCasinoEnv
import com.dravivo.common.core.common.buildtype.BuildType
import com.dravivo.common.core.common.session.LoginMethod
import fb.LocalUserDataSource
import fb.UserDataSerializer
import featuremanager.DefaultFeatureManager
import i9.AndroidKeyStoreStandIn
import i9.EncryptedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The stores need only a Context, not the app's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvironmentConfigUseCasesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val session = SessionManagerImpl(DataStoreProviders.sessionDataStore(context))
    private val userData = LocalUserDataSource(
        EncryptedPrefs(context, "dravivo_casino_prefs_encrypted"),
        DataStoreFactory.create(UserDataSerializer) { context.dataStoreFile("user.pb") }
    )

    private fun configStore(scope: CoroutineScope) =
        DataStoreFactory.create(EnvironmentConfigSerializer, scope = scope) { context.dataStoreFile("environment_config.pb") }

    private fun save(fields: Map<String, String>, flags: Map<String, Boolean>, kill: Boolean) {
        // The store gets a scope of its own, cancelled and joined once the save is done; DataStore
        // allows only one active instance per file in a process, and freshCasinoEnv later opens a
        // second one on the same file.
        val scope = CoroutineScope(Dispatchers.IO + Job())
        runBlocking {
            UpdateCurrentEnvironmentConfigUseCase(userData, session, configStore(scope)).execute(fields, flags, kill)
            scope.coroutineContext.job.cancelAndJoin()
        }
    }

    /**
     * Built anew for each read, with its own store on environment_config.pb, so what it returns is
     * what the save wrote to the file.
     */
    private fun freshCasinoEnv() = ConfigCasinoEnv(
        CasinoEnvConfigHelper(GetCurrentEnvironmentConfigUseCase(configStore(CoroutineScope(Dispatchers.IO + Job())))),
        DefaultFeatureManager(BuildInfoImpl(BuildType.DEBUG, true))
    )

    @Test
    fun savingWithKillClearsTheUserAndSessionData() {
        AndroidKeyStoreStandIn.install()
        // Sets up the state to be wiped: a saved login method, an encrypted password and a market
        // code.
        session.saveAvailableLoginMethods(AvailableLoginMethods(LoginMethod.KEYCLOAK, emptySet()))
        userData.setEncryptedPassword("secret")
        userData.setMarketCode("___en")

        // Only the market code field changes and no flags are passed; kill = true is what the last
        // three assertions depend on.
        save(mapOf("MARKET_CODE" to "___sv"), emptyMap(), kill = true)

        assertEquals("___sv", freshCasinoEnv().marketCode)
        // With the login methods cleared, getLoginOutcome reports an error instead of a success.
        assertTrue(session.getLoginOutcome() is ApiResult.ErrorResult)
        assertEquals("", userData.getMarketCode())
        assertNull(userData.getEncryptedPassword())
    }
}
