// A stand-in for AppsFlyer's attribution service, which can't be had here (the SDK cannot reach its
// servers, and its own thread fails under Robolectric): under Robolectric the SDK's init keeps the
// conversion listener, and its start answers it as the SDK does when the service can't be reached,
// with the failure callback, so the app goes on with no campaign attribution. Use with
// @Config(shadows = [AppsFlyer::class], instrumentedPackages = ["com.appsflyer.internal.AFb1vSDK"]).
package stubs.backend

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/** Shadows the AppsFlyerLib that AppsFlyerLib.getInstance() gives (its class in SDK 6.13.0). */
@Implements(className = "com.appsflyer.internal.AFb1vSDK")
class AppsFlyer {

    @RealObject
    private lateinit var sdk: AppsFlyerLib
    private var listener: AppsFlyerConversionListener? = null

    @Implementation
    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.listener = listener
        return sdk
    }

    @Implementation
    fun start(context: Context) {
        val listener = listener ?: return
        // The answer comes later, as the service's would.
        Handler(Looper.getMainLooper()).post { listener.onConversionDataFail("attribution service unreachable") }
    }
}
