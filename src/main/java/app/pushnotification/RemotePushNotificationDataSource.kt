/*
 * Registers this device's push token with the backend, tagging the platform as android, and
 * converts the reply into a typed result. ApiCallHelper also receives a fixed fallback error
 * alongside the call.
 */
package app.pushnotification

import app.result2.ApiResult
import com.dravivo.data.casino.model.pushnotification.request.DeviceTokenRequest
import errors.ErrorMapper
import api.ApiCallHelper
import result.Empty
import result.Result

class RemotePushNotificationDataSource internal constructor(
    private val service: PushNotificationService
) {
    suspend fun setDeviceToken(token: String): ApiResult<Empty, Result> =
        ApiCallHelper.call(
            block = {
                val response = service.setDeviceToken(DeviceTokenRequest(token, "android"))
                // The backend answers 202 Accepted once the token is stored
                if (response.code() == 202) {
                    ApiResult.SuccessResult(Empty)
                } else {
                    // Any status besides 202 is reported as unhandled, including other 2xx codes
                    // such as 200.
                    ApiResult.ErrorResult(Result.Unhandled(ErrorMapper.toMessage(response)))
                }
            },
            fallback = Result.Error("Setting Device Token Failed")
        )

    companion object
}
