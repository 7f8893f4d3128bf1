/*
 * Forwards a few of the listener's callbacks to the Facebook app-events logger: game views,
 * registration, deposits and logins become named events, and every other callback overridden here
 * does nothing. Callbacks it does not override run the listener interface's default bodies. The
 * lazily built logger is its only state, so constructing the tracker does no library work.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.tracking.api.WebsiteEventListener
import com.dravivo.common.casino.data.model.wrapper.GameData
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteGameResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse
import com.facebook.appevents.AppEventsLogger
import java.util.Currency

internal class FacebookAnalyticsTracker(context: Context) : WebsiteEventListener {
    /**
     * Created from the constructor's context on the first logging call and reused for every later
     * one.
     */
    private val logger: AppEventsLogger by lazy { AppEventsLogger.newLogger(context) }
    override fun onAppReviewLaterPressed() {
        // no events for Facebook
    }

    override fun onGameResponse(gameResponse: WebsiteGameResponse) {
        logger.logEvent("fb_mobile_content_view", Bundle().apply {
            this.putString("gameId", gameResponse.id)
        })
    }

    override fun onRegistered(registeredResponse: WebsiteRegisteredResponse) {
        // Registration always produces two events, a custom one with an empty bundle and the
        // standard completed-registration event; the response's fields are never read.
        logger.logEvent("web_signup", Bundle.EMPTY)
        logger.logEvent("fb_mobile_complete_registration")
    }

    override fun onDeepLinkGameLaunch(gameData: GameData) {
        // no events for Facebook
    }

    override fun onGameOpenedFromWidget(gameData: GameData) {
        // no events for Facebook
    }

    override fun onDepositResponse(depositResponse: WebsiteDepositResponse) {
        // Only the event name depends on isFirstDeposit: a first deposit of 25.0 EUR logs a 25.0
        // EUR purchase plus first_time_deposit with value 25.0 and fb_currency EUR.
        val eventName = if (depositResponse.isFirstDeposit) "first_time_deposit" else "recurring_deposit"
        // Double.toBigDecimal goes through the number's decimal text, so 10.1 stays 10.1;
        // Currency.getInstance throws for an unknown code, which stops the method before the named
        // event is logged.
        logger.logPurchase(depositResponse.amount.toBigDecimal(),
                Currency.getInstance(depositResponse.currency))
        logger.logEvent(
                eventName, depositResponse.amount,
                Bundle().apply {
                    putString("fb_currency", depositResponse.currency)
                }
        )

    }

    override fun onPlayerLoggedIn(playerId: String, marketCode: String) {
        logger.logEvent("login")
    }

    override fun onNavigate(url: String) {
        // no events for Facebook
    }

    override fun onWidgetRemoved(type: String) {
        // no events for Facebook
    }

    override fun onWidgetAdded(type: String) {
        // no events for Facebook
    }

    override fun onAppReviewSecondModalRequested() {
        // no events for Facebook
    }

    override fun onAppReviewFirstModalShown() {
        // no events for Facebook
    }

    override fun onAppReviewYesPressed() {
        // no events for Facebook
    }

    override fun init() {
        // no events for Facebook
    }
}
