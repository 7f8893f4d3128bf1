package app.network3

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug builds' request inspector; it hands each request on as it is.
 */
class ClientInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
