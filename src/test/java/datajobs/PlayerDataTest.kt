package datajobs

import android.app.Application
import app.casino.tracking.GamesLoadResult
import app.casino.tracking.GetGamesDataUseCase
import app.casino.tracking.GetUserCurrencyCodeUseCase
import app.games.mapper.GameResponseMapper
import app.games.remote.GamesRemoteRepository
import app.wallet.RemoteWalletDataSource
import app.wallet.WalletService
import com.dravivo.data.casino.repository.games.remote.GamesService
import com.dravivo.data.casino.repository.games.remote.RemoteGamesDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wallet.WalletFetcher
import wallet.mapper.WalletMapper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerDataTest {

    private val wiring = Wiring()

    @After
    fun stop() = wiring.stop()

    @Test
    fun widgetGamesNeedASignedInPlayerAndStartWithTheLatestPlayed() = runBlocking {
        val getGames = GetGamesDataUseCase(
            GamesRemoteRepository(RemoteGamesDataSource(wiring.servicesService(GamesService::class.java), GameResponseMapper())),
            wiring.userRepository, wiring.dispatchers, wiring.sessionStore
        )
        assertTrue(getGames() is GamesLoadResult.Error)

        val sessionId = wiring.logIn().sessionId
        wiring.backend.play(sessionId, "game-7", 1.0, 0.0)
        wiring.backend.play(sessionId, "game-3", 1.0, 0.0)

        val games = (getGames() as GamesLoadResult.GamesLoadSuccess).games
        assertEquals(4, games.size)
        assertEquals(listOf("game-3", "game-7"), games.take(2).map { it.slug })
        // The widget remembers up to four different games.
        assertEquals(listOf("game-3", "game-7", "game-1", "game-2"), wiring.userRepository.slugs)
    }

    @Test
    fun currencyComesFromThePlayersWallet() = runBlocking {
        wiring.logIn()
        val currency = GetUserCurrencyCodeUseCase(wiring.userRepository,
            WalletFetcher(RemoteWalletDataSource(wiring.servicesService(WalletService::class.java), WalletMapper())), wiring.dispatchers)
        assertEquals("SEK", currency())
    }
}
