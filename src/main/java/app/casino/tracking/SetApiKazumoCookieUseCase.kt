/*
 * Builds a kazumo cookie from the refresh token, market code and device id, then stores it for the
 * data-casino cookie domain on the main dispatcher. createKazumoCookie turns a KazumoCookie, with
 * fixed mobile device and app info, into JSON through the injected parser and then Base64-encodes
 * it. The cookie is rebuilt from current values on each call.
 */
package app.casino.tracking

import android.util.Base64
import app.auth2.LoginSessionStore
import app.coroutine.DispatcherProvider
import casino.env.CasinoEnv
import auth.DataCasinoEnv
import app.deviceinfo.DeviceInfoProvider
import json.JsonParser
import app.network3.CookieStore
import app.util.encodeStringToBase64
import com.dravivo.data.casino.model.auth.cookie.AppInfo
import com.dravivo.data.casino.model.auth.cookie.DeviceInfo
import com.dravivo.data.casino.model.auth.cookie.KazumoCookie
import kotlinx.coroutines.withContext

class SetApiKazumoCookieUseCase(
    private val apiCookieHelper: CookieStore,
    private val casinoEnv: CasinoEnv,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val dataCasinoEnv: DataCasinoEnv,
    private val jsonParser: JsonParser,
    private val sessionManager: LoginSessionStore,
    private val dispatchers: DispatcherProvider
) {
    suspend operator fun invoke() = withContext(dispatchers.mainContext) {
        // The refresh token is what fills the testSubjectId field.
        val kazumoCookie = createKazumoCookie(
            testSubjectId = sessionManager.getRefreshToken(),
            marketCode = casinoEnv.marketCode,
            deviceId = deviceInfoProvider.deviceId
        )
        apiCookieHelper.addCookieValue(
            url = dataCasinoEnv.cookieDomain,
            cookieName = "kazumo",
            cookieValue = kazumoCookie
        )
    }

    private fun createKazumoCookie(testSubjectId: String, marketCode: String, deviceId: String): String {
        val kazumoCookie = KazumoCookie(
            marketCode = marketCode,
            testSubjectId = testSubjectId,
            deviceInfo = DeviceInfo(device = "MOBILE", deviceId = deviceId),
            appInfo = AppInfo(type = "mobile", details = "android native"),
        )
        // The serializer is taken from KazumoCookie itself, so field names in the JSON follow that
        // model's serialization setup.
        val encodedCookie = jsonParser.getJson().run {
            encodeToString(KazumoCookie.serializer(), kazumoCookie)
        }
        // Base64.NO_WRAP is the Android flag that omits line terminators, which must not appear
        // inside a cookie value.
        return encodedCookie.encodeStringToBase64(flags = Base64.NO_WRAP)
    }
}
