package com.dravivo.casino.ui.main

import android.app.Application
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.dravivo.casino.R
import com.dravivo.casino.ui.initializer.FeatureManagerInitializer.FeatureManagerDependencies
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import dagger.hilt.android.EntryPointAccessors
import featuremanager.DefaultFeatureManager
import i9.AndroidKeyStoreStandIn
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend
import timber.log.Timber

/**
 * The app's start as a device does it (its Android id and key store, a Wi-Fi network, the start-up
 * initializers, then MainActivity), with the app's flags setting pointed at the back-end replacement.
 * Used by the flow tests and the start command.
 */
class AppStart(val backend: Backend = Backend().start()) {

    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    fun start(): MainActivity {
        System.setProperty(DefaultFeatureManager.FLAGS_URL_PROPERTY, "${backend.url}/")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            versionName = "1.0"
            longVersionCode = 1
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        AndroidKeyStoreStandIn.install()
        // What the Facebook SDK's own start-up provider does (library manifests are not merged here).
        FacebookSdk.setApplicationId("1234567890")
        FacebookSdk.setClientToken("client-token")
        FacebookSdk.sdkInitialize(app)
        // Firebase as the merged manifest and the google-services config set it up, with the push
        // token Play services gave at an earlier start (there are no Play services here).
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply {
                listOf(FirebaseMessagingRegistrar::class, FirebaseInstallationsRegistrar::class, TransportRegistrar::class)
                    .forEach { putString("com.google.firebase.components:${it.java.name}", ComponentRegistrar::class.java.name) }
            }
        })
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setGcmSenderId("1")
            .setProjectId("casino").setApiKey("AIza" + "0".repeat(35)).build())
        File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|1|*", JSONObject()
            .put("token", "fcm-token").put("appVersion", "1").put("timestamp", System.currentTimeMillis()).toString()).commit()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // Flags fetched at an earlier start: the app's services take their endpoints from them.
        runBlocking { EntryPointAccessors.fromApplication(app, FeatureManagerDependencies::class.java).featureManager.refreshFlags() }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Stops the replacement; the start-up and WorkManager singletons outlive the test's application. */
    fun stop() {
        backend.stop()
        System.clearProperty(DefaultFeatureManager.FLAGS_URL_PROPERTY)
        Timber.uprootAll()
        FirebaseApp.clearInstancesForTest()
        listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", FirebaseMessaging::class.java to "store").forEach { (type, name) ->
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

    /** Taps a button; the app's own buttons take taps on the material button inside them. */
    fun Fragment.click(id: Int) =
        requireView().findViewById<View>(id)!!.let { it.findViewById<View>(R.id.button) ?: it }.performClick()
}
