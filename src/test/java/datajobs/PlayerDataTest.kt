/*
 * Runs the app's wallet and push-notification data classes on Robolectric against the loopback
 * back end that Wiring starts, after Wiring's login has stored the session. Each test builds its
 * use case or repository on Wiring's gatekeeper services and checks the answer against the seeded
 * player's account in the back end.
 */
package datajobs

import android.app.Application
import app.casino.tracking.GetUserCurrencyCodeUseCase
import app.pushnotification.PushNotificationService
import app.pushnotification.RemotePushNotificationDataSource
import app.result2.ApiResult
import app.wallet.RemoteWalletDataSource
import app.wallet.WalletService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import push.PushNotificationRepository
import result.Empty
import wallet.WalletFetcher
import wallet.mapper.WalletMapper

/**
 * Robolectric creates a plain android.app.Application here instead of whatever application class
 * the manifest names, if any.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerDataTest {

    private val wiring = Wiring()

    @After
    fun stop() = wiring.stop()

    @Test
    fun currencyComesFromThePlayersWallet() = runBlocking {
        wiring.logIn()
        val currency = GetUserCurrencyCodeUseCase(wiring.userRepository,
            WalletFetcher(RemoteWalletDataSource(wiring.servicesService(WalletService::class.java), WalletMapper())), wiring.dispatchers)
        // SEK follows from the player's market SE, which the back end's market list gives the
        // currency SEK.
        assertEquals("SEK", currency())
    }

    @Test
    fun pushTokenIsRegisteredForTheSignedInPlayer() = runBlocking {
        wiring.logIn()
        val push = PushNotificationRepository(RemotePushNotificationDataSource(wiring.servicesService(PushNotificationService::class.java)))
        assertEquals(ApiResult.SuccessResult(Empty), push.registerToken("fcm-token-1"))
        // The back end keeps each registered token against the channel the app sent, so one
        // registration leaves exactly this one entry.
        assertEquals(mapOf("fcm-token-1" to "android"), wiring.player.pushTokens)
    }
}
