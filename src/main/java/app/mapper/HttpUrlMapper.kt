/*
 * Turns an OkHttp HttpUrl into its string form and never returns null.
 */
package app.mapper

import okhttp3.HttpUrl
import coil.request.Options

internal class HttpUrlMapper : Mapper<HttpUrl, String> {
    override fun map(value: HttpUrl, options: Options): String = value.toString()
}
