/*
 * Parses any string into a Uri without validating it, so this mapper never yields null.
 */
package app.mapper

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

internal class StringUriMapper : Mapper<String, Uri> {
    override fun map(value: String, options: Options): Uri = value.toUri()
}
