/*
 * Builds the app's network, auth, session and user-storage objects by hand on Robolectric's
 * application context, with one account seeded in the back end, so tests can drive real use cases
 * over HTTP. Kotlin runs the property initializers top to bottom, and that order is relied on. The
 * back end starts before its url goes into the flags property, and the flags are fetched before
 * casinoEnv and dataCasinoEnv are built. serviceGenerator and dataCasinoEnv also exist before
 * authRepository calls apiService. Tests call logIn before anything that needs a session, and call
 * stop when done.
 */
package datajobs

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.auth.LoginData
import app.auth.repository.AuthRepository
import app.auth2.SessionManagerImpl
import app.configuration.AppConfigurationCache
import app.coroutine.DispatcherProvider
import app.datastore.DataStoreProviders
import app.deviceinfo.AndroidAppInfo
import app.login.CredentialLoginUseCase
import app.login.GetUserAuthTokenUseCase
import app.login.SaveUserAuthTokenUseCase
import app.network3.CookieStore
import app.network3.ResponseBodyParser
import app.network3.ServiceGenerator
import app.network5.NetworkInterceptors
import app.network6.StaticSiteKey
import app.result2.ApiResult
import auth.RemoteAuthDataSource
import casino.buildconfig.BuildInfoImpl
import casino.env.AppCasinoEnv
import casino.keycloak.FeatureKeycloakConfig
import casino.login.LoginResponseMapper
import com.dravivo.common.core.common.buildtype.BuildType
import fb.LocalUserDataSource
import fb.UserDataSerializer
import featuremanager.DefaultFeatureManager
import i9.EncryptedPrefs
import idgenerator.IdGenerator
import json.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.backend.Account
import stubs.backend.Backend
import user.repository.UserRepository

/**
 * The app's data classes put together the way the app's DI does, against the back-end
 * replacement on loopback: the flags point every base URL at it.
 */
class Wiring {
    val context: Context = ApplicationProvider.getApplicationContext<Context>().also {
        // The manifest carries no version; the build would give it one.
        shadowOf(it.packageManager).getInternalMutablePackageInfo(it.packageName).apply {
            versionName = "1.0"
            longVersionCode = 1
        }
    }
    val backend = Backend().start()
    val player = backend.addAccount(Account("player1", "secret-1", "player1@mail.example", "SE"))

    val featureManager = DefaultFeatureManager(BuildInfoImpl(BuildType.RELEASE, false)).apply {
        // The feature-manager test serves the flags at /flags/feature-flags for the URL
        // ".../flags/", so the manager appends "feature-flags" to this URL. The trailing slash
        // therefore makes it ask for /feature-flags at the back end's root, where the flags are
        // answered.
        System.setProperty(DefaultFeatureManager.FLAGS_URL_PROPERTY, "${backend.url}/")
        init()
        // runBlocking waits for the fetch, so the endpoint flags the back end computes are in
        // place before the env objects below read them.
        runBlocking { refreshFlags() }
    }
    val appConfiguration = AppConfigurationCache()
    val casinoEnv = AppCasinoEnv(appConfiguration, featureManager)
    val dataCasinoEnv = FeatureKeycloakConfig(featureManager, casinoEnv, IdGenerator())
    val appInfo = AndroidAppInfo(context, "${context.packageName}.fileprovider")
    val cookieStore = CookieStore()
    val serviceGenerator = ServiceGenerator(
        JsonParser(), cookieStore, BuildInfoImpl(BuildType.RELEASE, false), NetworkInterceptors(context, appInfo)
    )
    /**
     * Both contexts are Dispatchers.IO, so nothing in these tests is dispatched to the Android
     * main thread.
     */
    val dispatchers = DispatcherProvider(mainContext = Dispatchers.IO, computationContext = Dispatchers.IO)
    val sessionStore = SessionManagerImpl(DataStoreProviders.sessionDataStore(context))
    val userRepository = UserRepository(
        LocalUserDataSource(
            EncryptedPrefs(context, "user_prefs"),
            DataStoreFactory.create(UserDataSerializer) { context.dataStoreFile("user.pb") }
        )
    )

    /**
     * apiService and servicesService read serviceGenerator and dataCasinoEnv, so they may only be
     * called once those properties are initialized, as they are by the time authRepository's
     * initializer below calls apiService. The apiEndpoint and gatekeeperApiEndpoint they use both
     * come from flags the back end sets to its own url.
     */
    fun <T : Any> apiService(service: Class<T>): T = serviceGenerator.createService(dataCasinoEnv.apiEndpoint, service)

    fun <T : Any> servicesService(service: Class<T>): T =
        serviceGenerator.createService(dataCasinoEnv.gatekeeperApiEndpoint, service)

    val authRepository = AuthRepository(
        RemoteAuthDataSource(
            apiService(auth.AccountService::class.java), LoginResponseMapper(), ResponseBodyParser(serviceGenerator), dataCasinoEnv
        )
    )

    /**
     * The back end accepts a captcha login only when the sent site key equals
     * backend.captchaSiteKey and the answer is not blank, so the fixed "captcha-answer" in logIn
     * passes.
     */
    val credentialLogin = CredentialLoginUseCase(
        StaticSiteKey(backend.captchaSiteKey), sessionStore, GetUserAuthTokenUseCase(sessionStore, userRepository), authRepository
    )

    /** Signs the player in as the login screen does and keeps what the app keeps of it. */
    fun logIn(): LoginData =
        (runBlocking { credentialLogin("player1", "secret-1", "captcha-answer") } as ApiResult.SuccessResult).data.also {
            // A refused login is not a SuccessResult, so the cast above throws and the calling
            // test fails at logIn. On success, the token, account id and market are stored for the
            // calls that follow.
            SaveUserAuthTokenUseCase(sessionStore).saveUserAuthToken(it.token)
            userRepository.setAccountId(it.id)
            userRepository.setMarketCode(it.market)
        }

    fun stop() {
        // System properties are shared by the whole JVM, so this back end's URL is cleared before
        // another test builds a feature manager.
        System.clearProperty(DefaultFeatureManager.FLAGS_URL_PROPERTY)
        // Backend.stop also puts back the default HTTPS socket factory that start replaced.
        backend.stop()
    }
}
