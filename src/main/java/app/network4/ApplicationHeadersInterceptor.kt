package app.network4

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor which adds the service, device, client details and accept headers.
 *
 * @param applicationId The application id
 * @param versionName The application version name
 */
class ApplicationHeadersInterceptor(
    private val applicationId: kotlin.String,
    private val versionName: kotlin.String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // With applicationId "app.id" and versionName "1.2", X-Service becomes "app.id/Android
        // v1.2".
        val request = chain.request().newBuilder().addHeader("X-Service", "$applicationId/Android v$versionName")
            .addHeader("X-Request-Device", "MOBILE")
            .addHeader("X-Request-Client-Details", "Android/$versionName")
            .addHeader("Accept", "application/json")
            .build()

        // The added headers apply only to this request and everything after it in the chain.
        return chain.proceed(request)
    }
}
