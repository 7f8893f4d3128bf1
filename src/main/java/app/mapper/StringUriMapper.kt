package app.mapper

import android.net.Uri
import androidx.core.net.toUri
import coil.request.m_2

internal class StringUriMapper : Mapper<String, Uri> {
    /**
     * Every string maps, even empty or malformed ones, because parsing does not validate.
     */
    override fun map(value: String, options: m_2): Uri = value.toUri()
}
