/*
 * Retrofit interface that posts a device token body to the device-token endpoint and returns the
 * raw response, so the caller checks the status code itself.
 */
package app.pushnotification

import com.dravivo.data.casino.model.pushnotification.request.DeviceTokenRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PushNotificationService {
    @POST("casino-player/fasttrack-device-token-integration/api/v1/device-token")
    suspend fun setDeviceToken(
        @Body body: DeviceTokenRequest
    ): Response<ResponseBody>
}
