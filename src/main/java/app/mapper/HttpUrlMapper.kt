package app.mapper

import okhttp3.HttpUrl
import coil.request.m_2

internal class HttpUrlMapper : Mapper<HttpUrl, String> {
    /**
     * Any HttpUrl maps, so this never returns null.
     */
    override fun map(value: HttpUrl, options: m_2): String = value.toString()
}
