/*
 * Registers the device's push token by handing it to the remote data source and returns that
 * source's ApiResult as it is, with Empty on success or a Result on failure.
 */
package push

import app.pushnotification.RemotePushNotificationDataSource
import app.result2.ApiResult
import result.Empty
import result.Result

class PushNotificationRepository(
    private val remotePushNotificationDataSource: RemotePushNotificationDataSource
) {
    suspend fun registerToken(token: String): ApiResult<Empty, Result> =
        remotePushNotificationDataSource.setDeviceToken(token)
}
