package datajobs

import android.app.Application
import app.attribution.AttributionApi
import app.attribution.AttributionRepository
import app.attribution.RemoteAttributionDataSource
import app.casino.tracking.AppsFlyerAttributionUseCase
import app.casino.tracking.AttributeAppsFlyerDataUseCase
import app.pushnotification.PushNotificationService
import app.pushnotification.RemotePushNotificationDataSource
import app.result2.ApiResult
import json.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import push.PushNotificationRepository
import result.Empty

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushAndAttributionTest {

    private val wiring = Wiring()

    @After
    fun stop() = wiring.stop()

    @Test
    fun pushTokenIsRegisteredForTheSignedInPlayer() = runBlocking {
        wiring.logIn()
        val push = PushNotificationRepository(RemotePushNotificationDataSource(wiring.servicesService(PushNotificationService::class.java)))
        assertEquals(ApiResult.SuccessResult(Empty), push.registerToken("fcm-token-1"))
        assertEquals(mapOf("fcm-token-1" to "android"), wiring.player.pushTokens)
    }

    @Test
    fun attributionHitsReachBothEndpointsUnderTheTrackingId() = runBlocking {
        val trackingId = wiring.sessionStore.getRefreshToken()
        val repository = AttributionRepository(
            RemoteAttributionDataSource(wiring.servicesService(AttributionApi::class.java), JsonParser()))

        AttributeAppsFlyerDataUseCase(repository, wiring.sessionStore, wiring.dispatchers)(mapOf("media_source" to "search", "af_status" to null))
        AppsFlyerAttributionUseCase(repository, wiring.sessionStore, wiring.appInfo, wiring.dispatchers)
            .attributeAppsFlyerData(mapOf("media_source" to "search"))

        val hits = wiring.backend.attributionHits
        assertEquals(2, hits.size)
        hits.forEach { assertEquals(trackingId, it["trackingId"].toString().trim('"')) }
        assertEquals("\"com.dravivo.casino/1\"", hits[1]["userAgent"].toString())
    }
}
