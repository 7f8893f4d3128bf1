/*
 * Builds Retrofit service proxies that share one JSON converter factory, set once in init, and the
 * CookieStore's cookie jar. Each createService call assembles a new OkHttp client with the FS
 * interceptors, the provider's interceptor lists and a 20-second read timeout, then points the
 * shared builder at the endpoint. The built Retrofit is kept in retrofit, which ResponseBodyParser
 * reads, so createService must run before any parse.
 */
package app.network3

import json.JsonParser
import app.network4.InterceptorProvider
import casino.buildconfig.BuildInfo
import com.dravivo.common.core.common.buildtype.BuildType
import com.fullstory.FS
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit

class ServiceGenerator(
    private val jsonParser: JsonParser,
    private val cookieStore: CookieStore,
    private val buildTypeChecker: BuildInfo,
    private val interceptorProvider: InterceptorProvider
) {

    lateinit var retrofit: Retrofit
    private val retrofitBuilder: Retrofit.Builder

    init {
        retrofitBuilder = Retrofit.Builder()
            .addConverterFactory(jsonParser.getJson().asConverterFactory("application/json".toMediaType()))
    }

    fun <T : Any> createService(endpoint: String, serviceClass: Class<T>): T {
        val okHttpClient = OkHttpClient.Builder()
            .apply {
                FS.okhttp_addInterceptors(this)
            }
        if (buildTypeChecker.buildType == BuildType.DEBUG) {
            interceptorProvider.getApplicationInterceptors().forEach {
                okHttpClient.addNetworkInterceptor(it)
            }
        }
        interceptorProvider.getNetworkInterceptors().forEach {
            okHttpClient.addInterceptor(it)
        }
        okHttpClient
            .cookieJar(cookieStore.cookieJar)
            .readTimeout(20, TimeUnit.SECONDS)
        retrofitBuilder.baseUrl(endpoint)
            .client(okHttpClient.build())
        // This replaces the previous instance, so later parses use the converters of whichever
        // service was created last.
        retrofit = retrofitBuilder.build()
        return retrofit.create(serviceClass)
    }
}
