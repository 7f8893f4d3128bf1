package datajobs

import android.app.Application
import app.casino.tracking.GetSessionSummaryUseCase
import app.casino.tracking.SessionSummaryState
import app.casino.tracking.TouchSessionUseCase
import casino.session.mapper.LoginSessionSummaryMapper
import casino.session.mapper.SessionSummaryMapper
import casino.session.mapper.SlotSessionSummaryMapper
import casino.session.repository.SessionSummaryRepository
import data.session.RemoteSessionDataSource
import data.session.SessionService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {

    private val wiring = Wiring()
    private val sessionRepository = SessionSummaryRepository(RemoteSessionDataSource(
        wiring.apiService(SessionService::class.java),
        SessionSummaryMapper(LoginSessionSummaryMapper(), SlotSessionSummaryMapper())
    ))

    @After
    fun stop() = wiring.stop()

    @Test
    fun sessionSummaryAddsUpTheRoundsPlayed() = runBlocking {
        val sessionId = wiring.logIn().sessionId
        wiring.backend.play(sessionId, "game-1", 10.0, 0.0)
        wiring.backend.play(sessionId, "game-2", 5.0, 40.0)

        val state = GetSessionSummaryUseCase(sessionRepository, wiring.userRepository, wiring.dispatchers)(sessionId)
        val summary = (state as SessionSummaryState.SessionSummarySuccess).summary
        assertEquals(15.0, summary.loginSessionSummary.bets, 0.0)
        assertEquals(40.0, summary.loginSessionSummary.winnings, 0.0)
        assertEquals("SEK", summary.currencyIsoCode)
        assertEquals(125.0, summary.slotSessionSummary!!.remainingBalance, 0.0)

        assertTrue(GetSessionSummaryUseCase(sessionRepository, wiring.userRepository, wiring.dispatchers)("no-such-session")
            is SessionSummaryState.SessionSummaryError)
    }

    @Test
    fun touchKeepsTheSessionUntilItExpires() = runBlocking {
        val sessionId = wiring.logIn().sessionId
        val touch = TouchSessionUseCase(sessionRepository)
        assertTrue(touch())

        wiring.backend.expireSession(sessionId)
        assertFalse(touch())
    }
}
