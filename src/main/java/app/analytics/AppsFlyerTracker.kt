/*
 * Connects the AppsFlyer SDK to the app's website events. init configures and starts the SDK with
 * a conversion listener, which forwards each new conversion map to two use cases and, on the UI
 * thread, turns it into an AttributionData carrying btag and pid. That result is cached and handed
 * to the callback given to setAttributionListener, whether the callback registers before or after
 * the data arrives. Login and registration set the SDK customer user id, and registration and
 * deposits log in-app events; the other website events do nothing here.
 */
package app.analytics

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import app.casino.tracking.AppsFlyerAttributionUseCase
import app.casino.tracking.AttributeAppsFlyerDataUseCase
import app.tracking.api.AttributionData
import app.tracking.api.WebsiteEventListener
import app.util.runOnUiThread
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.dravivo.common.casino.data.model.wrapper.GameData
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse
import casino.env.CasinoEnv
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.AppLogger

class AppsFlyerTracker(
    private val application: Application,
    private val attributeDataUseCase: AttributeAppsFlyerDataUseCase,
    private val newAttributeDataUseCase: AppsFlyerAttributionUseCase,
    private val casinoEnv: CasinoEnv,
) : WebsiteEventListener {

    /**
     * The SDK singleton is fetched only when appsFlyer is first read.
     */
    private val appsFlyerLazy: Lazy<AppsFlyerLib> = lazy { AppsFlyerLib.getInstance() }
    private val appsFlyer get() = appsFlyerLazy.value
    /**
     * Holds the latest delivered result; a listener that registers later receives it at once.
     */
    private var attributionData: AttributionData? = null
    /**
     * At most one waiting listener is kept; a second registration before delivery replaces the
     * first.
     */
    private var pendingCallback: ((AttributionData) -> Unit)? = null

    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String {
        return Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
    }

    override fun init() {
        val conversionListener = object : AppsFlyerConversionListener {
            // Starts as null, so a first delivery of null data also counts as a repeat and is
            // skipped; later maps are compared by their entries.
            private var lastConversionData: Map<String, Any>? = null
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                // Skip a repeated delivery of the same conversion data
                if (lastConversionData == conversionData) return
                lastConversionData = conversionData
                conversionData?.let {
                    // Both use cases run as separate GlobalScope coroutines, with no ordering
                    // between them and no tie to any lifecycle.
                    GlobalScope.launch {
                        attributeDataUseCase.invoke(it)
                    }
                    GlobalScope.launch {
                        newAttributeDataUseCase.attributeAppsFlyerData(it)
                    }
                    application.runOnUiThread {
                        // Real btag and pid are delivered only for non-organic installs that carry
                        // both keys; any other install delivers empty attribution data.
                        if (it.containsKey("af_status") && it.containsKey("netrefer_btag") && it.containsKey("netrefer_pid") && it["af_status"] == "Non-organic") {
                            val btag = it.getValue("netrefer_btag") as String
                            val pid = it.getValue("netrefer_pid") as String
                            deliverAttributionData(AttributionData(btag, pid))
                        } else {
                            deliverAttributionData(AttributionData(null, null))
                        }
                    }
                }
            }

            // Failure still delivers empty data, so a waiting listener is not left pending.
            override fun onConversionDataFail(errorMessage: String?) {
                application.runOnUiThread {
                    AppLogger.error(errorMessage.orEmpty())
                    deliverAttributionData(AttributionData(null, null))
                }
            }

            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
            }

            // Only logs; unlike a conversion failure, nothing is delivered to listeners.
            override fun onAttributionFailure(errorMessage: String) {
                AppLogger.error(errorMessage)
            }
        }

        appsFlyer.apply {
            // The conversion listener is registered in init, before start is called.
            init(casinoEnv.appsFlyerDevKey, conversionListener, application.applicationContext)
            setAndroidIdData(getAndroidId())
            start(application)
        }
    }

    /**
     * The pending callback runs once and is then cleared; the cache is overwritten on every
     * delivery, so later listeners receive the newest data.
     */
    private fun deliverAttributionData(data: AttributionData) {
        pendingCallback?.let {
            it(data)
            pendingCallback = null
        }
        attributionData = data
    }

    companion object {}

    /**
     * With cached data the callback runs immediately on the caller's thread; otherwise it waits
     * for deliverAttributionData.
     */
    override fun setAttributionListener(onAttributionData: (AttributionData) -> Unit) {
        if (attributionData != null)
            onAttributionData(attributionData!!)
        else
            pendingCallback = onAttributionData
    }

    override fun onAppReviewLaterPressed() = Unit

    override fun onAppReviewYesPressed() = Unit

    override fun onAppReviewSecondModalRequested() = Unit

    override fun onWidgetAdded(type: String) = Unit

    override fun onGameOpenedFromWidget(gameData: GameData) = Unit

    override fun onAppReviewFirstModalShown() = Unit

    override fun onNavigate(url: String) = Unit

    override fun onWidgetRemoved(type: String) = Unit

    /**
     * Events logged after this are tied to the player id.
     */
    override fun onPlayerLoggedIn(playerId: String, marketCode: String) {
        appsFlyer.setCustomerUserId(playerId)
    }

    override fun onRegistered(registeredResponse: WebsiteRegisteredResponse) {
        appsFlyer.setCustomerUserId(registeredResponse.userId)
        logAppsFlyerEvent(AFInAppEventType.COMPLETE_REGISTRATION, hashMapOf())
    }

    override fun onDeepLinkGameLaunch(gameData: GameData) = Unit

    /**
     * One deposit logs two events from the same map: a custom event named by isFirstDeposit, then
     * PURCHASE. Example: a first deposit logs "first_time_deposit", then PURCHASE with content
     * type "first_time_deposit".
     */
    override fun onDepositResponse(depositResponse: WebsiteDepositResponse) {
        val eventData: HashMap<String, Any> = hashMapOf(
            AFInAppEventParameterName.REVENUE to depositResponse.amount,
            AFInAppEventParameterName.CURRENCY to depositResponse.currency,
            "method" to depositResponse.method,
            "depositTransactionId" to depositResponse.depositTransactionId,
        )
        logAppsFlyerEvent(
            if (depositResponse.isFirstDeposit) "first_time_deposit"
            else "recurring_deposit", eventData
        )
        // Added only after the custom event is logged, so only the PURCHASE call is passed this
        // key.
        eventData[AFInAppEventParameterName.CONTENT_TYPE] =
            if (!depositResponse.isFirstDeposit) "recurring_deposit" else "first_time_deposit"
        logAppsFlyerEvent(AFInAppEventType.PURCHASE, eventData)
    }

    /**
     * Every event is logged with the application as its context.
     */
    private fun logAppsFlyerEvent(name: String, eventData: HashMap<String, Any>) {
        appsFlyer.logEvent(application, name, eventData)
    }
}
