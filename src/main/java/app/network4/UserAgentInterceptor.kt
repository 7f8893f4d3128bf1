package app.network4

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor which adds the user agent header.
 *
 * @param applicationId The application id
 * @param versionName The application version name
 */
class UserAgentInterceptor(
    private val applicationId: kotlin.String,
    private val versionName: kotlin.String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // With applicationId "app.id" and versionName "1.2", the User-Agent becomes
        // "app.id/Android v1.2".
        val request = chain.request().newBuilder()
            .header("User-Agent", "$applicationId/Android v$versionName").build()

        return chain.proceed(request)
    }
}
