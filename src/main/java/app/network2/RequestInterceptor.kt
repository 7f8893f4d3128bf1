/*
 * OkHttp interceptor that forwards each request unchanged down the chain; the public constructor
 * wraps the Android Context in ContextHolder for the private constructor.
 */
package app.network2

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor private constructor(
    @Suppress("UNUSED_PARAMETER") context: ContextHolder
) : Interceptor {

    constructor(context: Context) : this(ContextHolder(context))
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        
        return chain.proceed(originalRequest)
    }
    
    class ContextHolder(private val context: Context)
}
