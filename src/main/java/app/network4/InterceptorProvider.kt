package app.network4

import okhttp3.Interceptor

/**
 * Interface to provide list of interceptors
 */
interface InterceptorProvider {

    /**
     * In OkHttp, application interceptors run once per call, even if it redirects or retries.
     */
    fun getApplicationInterceptors(): List<Interceptor>

    /**
     * Network interceptors run once for each request sent over the network.
     */
    fun getNetworkInterceptors(): List<Interceptor>
}
