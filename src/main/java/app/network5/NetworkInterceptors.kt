/*
 * Supplies OkHttp's interceptor lists: three application interceptors, and two network
 * interceptors built from the app's package name and version name.
 */
package app.network5

import android.content.Context
import app.deviceinfo.AppInfo2
import app.network2.RequestInterceptor
import app.network3.ClientInterceptor
import app.network4.ApplicationHeadersInterceptor
import app.network4.InterceptorProvider
import app.network4.UserAgentInterceptor
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class NetworkInterceptors(
    private val context: Context,
    private val appPackageInfoProvider: AppInfo2
) : InterceptorProvider {

    override fun getApplicationInterceptors(): List<Interceptor> {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and full bodies. Because it is last in its list, it sees the
        // request after the two interceptors before it, but not the headers the network
        // interceptors add later.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        return listOf(
            ClientInterceptor(),
            RequestInterceptor(context),
            httpLoggingInterceptor
        )
    }

    override fun getNetworkInterceptors(): List<Interceptor> {
        return listOf(
            UserAgentInterceptor(appPackageInfoProvider.packageName, appPackageInfoProvider.versionName),
            ApplicationHeadersInterceptor(
                appPackageInfoProvider.packageName,
                appPackageInfoProvider.versionName
            )
        )
    }
}
