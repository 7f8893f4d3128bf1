package com.dravivo.casino.ui.main

import android.app.Application
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.dravivo.casino.R
import com.dravivo.casino.ui.initializer.FeatureManagerInitializer.FeatureManagerDependencies
import com.dravivo.casino.ui.loggedin.LoggedInFragment
import com.dravivo.casino.ui.loggedout.signup.SignUpFragment
import com.dravivo.casino.ui.wrapper.nativebridge.NativeBridgeJavascriptInterface
import com.dravivo.feature.authentication.presentation.authentication.login.LoginFragment
import com.dravivo.feature.authentication.presentation.authentication.welcome.WelcomeFragment
import com.facebook.FacebookSdk
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.EntryPointAccessors
import featuremanager.DefaultFeatureManager
import i9.AndroidKeyStoreStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Account
import stubs.backend.AppVersion
import stubs.backend.Backend
import stubs.backend.Track
import timber.log.Timber

/**
 * The app's start as a device does it (its Android id and key store, a validated Wi-Fi network, the
 * system's work scheduler, the start-up initializers, then MainActivity), with the app's flags setting
 * pointed at the back-end replacement.
 * Used by the flow tests and the start command.
 */
class AppStart(val backend: Backend = Backend().start()) {

    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    /** The intent the app is started with; a link's data may be set on it first. */
    val intent = Intent(app, MainActivity::class.java)

    fun start(): MainActivity {
        System.setProperty(DefaultFeatureManager.FLAGS_URL_PROPERTY, "${backend.url}/")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            versionName = "1.0"
            longVersionCode = 1
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        AndroidKeyStoreStandIn.install()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // The system's scheduler: WorkManager's test support with the app's own configuration (its
        // worker factory from DI); runScheduledWork() does what the system does once constraints hold.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
        // What the Facebook SDK's own start-up provider does with the app's id.
        FacebookSdk.setApplicationId("1234567890")
        FacebookSdk.setClientToken("client-token")
        FacebookSdk.sdkInitialize(app)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // Flags fetched at an earlier start: the app's services take their endpoints from them.
        runBlocking { EntryPointAccessors.fromApplication(app, FeatureManagerDependencies::class.java).featureManager.refreshFlags() }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return activity
    }

    /**
     * From the start to the logged-in wrapper: the welcome screen's sign-up page, where the site
     * logs the player in at the back end and tells the app through its native bridge.
     * The login registers the device's push token: the test runs with the CloudMessaging stand-in.
     */
    fun logIn(player: Account = backend.addAccount(Account("player1", "secret-1", "player1@mail.example", "SE"))): LoggedInFragment {
        signUpPage().webView.bridge().playerLogin(siteLogin(player))
        return screen()
    }

    /**
     * From the start to the logged-in wrapper through the welcome screen's e-mail and password login,
     * on a device without biometrics in the player's country (one whose welcome offers e-mail and password).
     */
    fun logInWithPassword(player: Account): LoggedInFragment {
        backend.addVersion(AppVersion(backend.appId, 1, "1.0", Track(1, 21)))
        backend.countryByIp["127.0.0.1"] = backend.markets.getValue(player.market).countryCode
        backend.markets.values.forEach { it.keycloakEnabled = false }
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        start()
        emailLogin(player.email, player.password)
        return screen()
    }

    /** From the welcome screen, the e-mail login form filled in and sent. */
    fun emailLogin(user: String, password: String) {
        screen<WelcomeFragment>().click(R.id.btnSecondary)
        screen<LoginFragment>().requireView().apply {
            findViewById<TextInputLayout>(R.id.formInputLayout).editText!!.setText(user)
            findViewById<TextInputLayout>(R.id.inputLayout).editText!!.setText(password)
        }
        current()!!.click(R.id.unelevatedButton)
    }

    /** What the system does with the device's validated network: runs the app's scheduled [worker]s, which hold no other constraint. */
    fun runScheduledWork(worker: Class<out ListenableWorker>) {
        val work = WorkManager.getInstance(app)
        lateinit var scheduled: List<WorkInfo>
        waitUntil("${worker.simpleName} to be scheduled") {
            work.getWorkInfosByTag(worker.name).get().filter { it.state == WorkInfo.State.ENQUEUED }.also { scheduled = it }.isNotEmpty()
        }
        scheduled.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        waitUntil("${worker.simpleName} to run") { scheduled.all { work.getWorkInfoById(it.id).get()!!.state.isFinished } }
    }

    /**
     * From the start to the site's sign-up page: the welcome screen's "Log in", which goes on once
     * AppsFlyer's attribution is in (the test runs with the AppsFlyer stand-in).
     */
    fun signUpPage(): SignUpFragment {
        // The running version is the latest release.
        backend.addVersion(AppVersion(backend.appId, 1, "1.0", Track(1, 21)))
        start()
        screen<WelcomeFragment>().click(R.id.btnPrimary)
        return screen()
    }

    /** The site's login as its page does it; gives the bridge's JSON of the new session. */
    fun siteLogin(player: Account): String {
        val connection = URL("${backend.url}/common/command/login/captcha").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"user":"${player.username}","password":"${player.password}","reCaptchaSiteKey":"${backend.captchaSiteKey}","g-recaptcha-response":"ok"}""".toByteArray())
        }
        val session = Json.parseToJsonElement(connection.inputStream.reader().readText()).jsonObject
        return """{"id":"${player.id}","level":1,"email":"${player.email}","username":"${player.username}","marketCode":"${player.market}","sessionId":${session["sessionId"]}}"""
    }

    /** Stops the replacement; the start-up and WorkManager singletons outlive the test's application. */
    fun stop() {
        backend.stop()
        System.clearProperty(DefaultFeatureManager.FLAGS_URL_PROPERTY)
        Timber.uprootAll()
        listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    fun waitUntil(what: String = "the condition", condition: () -> Boolean) {
        repeat(400) {
            // The app's clock moves on with the wait, so its delayed retries come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what on ${current()}")
    }

    fun current(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        ?.childFragmentManager?.primaryNavigationFragment

    inline fun <reified T : Fragment> screen(): T {
        waitUntil(T::class.java.simpleName) { current() is T }
        return current() as T
    }
}

/** The bridge object the app put into the page under the site's interface name. */
fun WebView.bridge() = shadowOf(this).getJavascriptInterface("NativeBridge") as NativeBridgeJavascriptInterface

/** Taps a button; the app's own buttons take taps on the material button inside them. */
fun Fragment.click(id: Int) =
    requireView().findViewById<View>(id)!!.let { it.findViewById<View>(R.id.button) ?: it }.performClick()
