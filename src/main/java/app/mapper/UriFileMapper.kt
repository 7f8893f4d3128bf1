package app.mapper

import android.content.ContentResolver
import android.net.Uri
import d6.l_2
import java.io.File
import kotlin.text.h_2
import coil.request.m_2

internal class UriFileMapper : Mapper<Uri, File> {

    // Only URIs without a scheme or with the "file" scheme and a '/'-path are mapped.
    private fun Uri.isLocalFile() = !l_2.q(this) &&
        scheme.let { it == null || it == ContentResolver.SCHEME_FILE } &&
        h_2.C0(path.orEmpty(), '/', false, 2, null) && l_2.h(this) != null

    /**
     * A file-scheme URI yields only its decoded path, while a scheme-less one keeps the whole
     * string as the file name.
     */
    override fun map(value: Uri, options: m_2): File? = when(value.isLocalFile()) {
        true -> when(value.scheme) {
            ContentResolver.SCHEME_FILE -> value.path?.let { File(it) }
            else -> File(value.toString())
        }
        false -> null
    }
}
