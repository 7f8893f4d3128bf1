package app.mapper

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import coil.request.Options

internal class UriFileMapper : Mapper<Uri, File> {

    // Only URIs without a scheme or with the "file" scheme and a '/'-path are mapped.
    private fun Uri.isLocalFile() = !(scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset") &&
        scheme.let { it == null || it == ContentResolver.SCHEME_FILE } &&
        path.orEmpty().startsWith('/') && pathSegments.firstOrNull() != null

    /**
     * A file-scheme URI yields only its decoded path, while a scheme-less one keeps the whole
     * string as the file name.
     */
    override fun map(value: Uri, options: Options): File? = when(value.isLocalFile()) {
        true -> when(value.scheme) {
            ContentResolver.SCHEME_FILE -> value.path?.let { File(it) }
            else -> File(value.toString())
        }
        false -> null
    }
}
