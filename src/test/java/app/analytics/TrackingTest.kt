/*
 * Checks the app's analytics trackers under Robolectric, with a Wiring object supplying the
 * context, session store, backend and the other pieces the trackers are built from. The first test
 * wraps four trackers in Recording, fans one website login and one deposit out through a
 * TrackerDispatcher, and expects each tracker to receive both in order, with the player id also
 * set as AppsFlyer's app user id. The second hands conversion data straight to the listener the
 * AppsFlyer tracker registered, then waits for two attribution requests at the backend and for the
 * parsed AttributionData at the tracker's listener. The init block reroutes outbound connections
 * and fixes the device's Android id before any test runs.
 */
package app.analytics

import analytics.CrashlyticsTracker
import android.app.Application
import android.provider.Settings
import app.attribution.AttributionApi
import app.attribution.AttributionRepository
import app.attribution.RemoteAttributionDataSource
import app.casino.tracking.AppsFlyerAttributionUseCase
import app.casino.tracking.AttributeAppsFlyerDataUseCase
import app.tracking.api.AttributionData
import app.tracking.api.WebsiteEventListener
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.facebook.FacebookSdk
import datajobs.Wiring
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import json.JsonParser
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingTest {

    private val wiring = Wiring()
    private val application = wiring.context as Application

    init {
        // The SDKs call their own servers as soon as they start, and their timers go on after the
        // test: from here on every connection to a host other than this machine ends at a closed
        // local port instead.
        val closed = InetSocketAddress("127.0.0.1", 1)
        // Loopback hosts connect directly; a URI with the socket scheme gets a SOCKS proxy and
        // anything else an HTTP proxy, both pointing at the closed port, so the connection fails
        // at once instead of reaching the network.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(
                when {
                    uri.host == "127.0.0.1" || uri.host == "localhost" -> Proxy.NO_PROXY
                    uri.scheme == "socket" -> Proxy(Proxy.Type.SOCKS, closed)
                    else -> Proxy(Proxy.Type.HTTP, closed)
                }
            )

            // Every rerouted connection is expected to fail, so failures are dropped rather than
            // reported.
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
        })
        // Gives ANDROID_ID a fixed value in the test device's secure settings before any tracker
        // is built.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "android-id-1")
    }

    @After
    fun stop() = wiring.stop()

    /**
     * Property initializers and init blocks run in source order, so this repository and its API
     * service are created only after the init block has installed the proxy selector.
     */
    private val attributionRepository = AttributionRepository(
        RemoteAttributionDataSource(wiring.servicesService(AttributionApi::class.java), JsonParser())
    )

    /**
     * Builds a new AppsFlyerTracker on each call; both attribution use cases share the one
     * repository and the wiring's session store and dispatchers.
     */
    private fun appsFlyerTracker() = AppsFlyerTracker(
        application,
        AttributeAppsFlyerDataUseCase(attributionRepository, wiring.sessionStore, wiring.dispatchers),
        AppsFlyerAttributionUseCase(attributionRepository, wiring.sessionStore, wiring.appInfo, wiring.dispatchers),
        wiring.casinoEnv
    )

    /** Passes every event on to the tracker it wraps and notes the logins and deposits. */
    private class Recording(private val tracker: WebsiteEventListener) : WebsiteEventListener by tracker {
        // Entries read "login <id> <market>" or "deposit <transaction id>", in the order the calls
        // arrive; every other listener method goes straight to the wrapped tracker through
        // delegation and is not recorded.
        val events = mutableListOf<String>()

        override fun onPlayerLoggedIn(playerId: String, marketCode: String) {
            events += "login $playerId $marketCode"
            // The event is noted before it is passed on, so a tracker that throws still leaves its
            // entry while the exception propagates.
            tracker.onPlayerLoggedIn(playerId, marketCode)
        }

        override fun onDepositResponse(depositResponse: WebsiteDepositResponse) {
            events += "deposit ${depositResponse.depositTransactionId}"
            tracker.onDepositResponse(depositResponse)
        }
    }

    @Test
    fun aWebsiteLoginAndADepositReachEachTracker() {
        // What the Facebook SDK's own start-up provider does.
        FacebookSdk.setApplicationId("1234567890")
        FacebookSdk.setClientToken("client-token")
        FacebookSdk.sdkInitialize(application)
        // Each tracker is wrapped, so the assertion below checks what the dispatcher hands every
        // one of them rather than what the SDKs do with it.
        val trackers = listOf(
            Recording(appsFlyerTracker()),
            Recording(FacebookAnalyticsTracker(application)),
            Recording(FirebaseAnalyticsTracker(application, wiring.casinoEnv)),
            Recording(CrashlyticsTracker(wiring.casinoEnv)),
        )
        val trackingManager = TrackerDispatcher()
        trackingManager.addTrackers(*trackers.toTypedArray())
        // init runs after addTrackers, so all four trackers are registered before init and before
        // the first event.
        trackingManager.init()

        trackingManager.onPlayerLoggedIn(wiring.player.id, "se")
        trackingManager.onDepositResponse(WebsiteDepositResponse("card", 25.0, "SEK", "deposit-1", true))

        // Each Recording must hold exactly the login then the deposit: a missing, repeated or
        // reordered event fails the test.
        trackers.forEach { assertEquals(listOf("login ${wiring.player.id} se", "deposit deposit-1"), it.events) }
        // The player id that came through the login is expected to have been handed to the
        // AppsFlyer SDK as its app user id.
        assertEquals(wiring.player.id, AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
    }

    @Test
    fun appsFlyerConversionDataFeedsBothAttributionUseCasesAndTheAttributionListener() {
        // The refresh token held by the session store is what both attribution requests must carry
        // as trackingId.
        val trackingId = wiring.sessionStore.getRefreshToken()
        val tracker = appsFlyerTracker()
        tracker.init()
        // AppsFlyer hands its conversion data to the listener the tracker registered.
        val appsFlyer = AppsFlyerLib.getInstance()
        // Finds the listener by reflection as the first public field of the SDK instance whose
        // type is AppsFlyerConversionListener; first throws NoSuchElementException if no such
        // field exists.
        val listener = appsFlyer.javaClass.fields.first { it.type == AppsFlyerConversionListener::class.java }
            .get(appsFlyer) as AppsFlyerConversionListener
        // Non-organic data carrying the btag and pid that the backend hits and the AttributionData
        // are checked for below.
        listener.onConversionDataSuccess(mapOf("af_status" to "Non-organic", "netrefer_btag" to "btag-1", "netrefer_pid" to "pid-1"))
        var attribution: AttributionData? = null
        // The listener is set only after the conversion data has been handed over, yet the final
        // assertion still expects it to receive the result.
        tracker.setAttributionListener { attribution = it }
        // Drains the main looper once, so work the tracker posted there runs before the wait
        // begins.
        ShadowLooper.idleMainLooper()

        // Polls every 50 ms for at most 10 seconds instead of sleeping a fixed time; if fewer than
        // two hits have arrived by then, the assertion below reports the count actually reached.
        val deadline = System.currentTimeMillis() + 10_000
        while (wiring.backend.attributionHits.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(2, wiring.backend.attributionHits.size)
        // Every hit carries the same tracking id and passes the btag through inside its
        // appsFlyerParams object.
        wiring.backend.attributionHits.forEach { hit ->
            assertEquals(trackingId, hit["trackingId"]!!.jsonPrimitive.content)
            assertEquals("btag-1", hit["appsFlyerParams"]!!.jsonObject["netrefer_btag"]!!.jsonPrimitive.content)
        }
        // The pid reaches the attribution data alongside the btag, both taken from the conversion
        // map.
        assertEquals(AttributionData("btag-1", "pid-1"), attribution)
    }
}
