package analytics

import app.tracking.api.WebsiteEventListener
import casino.env.CasinoEnv
import com.dravivo.common.casino.data.model.wrapper.GameData
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse
import io.sentry.Sentry

/**
 * The crash tracker: crash reports, sent through Sentry as SentryLogger set it up, carry the
 * environment and, while a player is logged in, the player and market.
 */
class CrashlyticsTracker(private val casinoEnv: CasinoEnv) : WebsiteEventListener {

    override fun init() {
        Sentry.setTag("environment", casinoEnv.environment)
    }

    override fun onPlayerLoggedIn(playerId: String, marketCode: String) {
        Sentry.setTag("playerId", playerId)
        Sentry.setTag("marketCode", marketCode)
    }

    override fun onLogout() {
        Sentry.removeTag("playerId")
        Sentry.removeTag("marketCode")
    }

    override fun onRegistered(response: WebsiteRegisteredResponse) = Unit

    override fun onDeepLinkGameLaunch(data: GameData) = Unit

    override fun onGameOpenedFromWidget(gameData: GameData) = Unit

    override fun onNavigate(url: String) = Unit

    override fun onWidgetRemoved(widgetType: String) = Unit

    override fun onWidgetAdded(widgetType: String) = Unit
}
