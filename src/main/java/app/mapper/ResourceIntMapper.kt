/*
 * Turns an integer resource id into an android.resource URI that uses the app's own package name.
 * It yields null when the context's resources know no entry for that id.
 */
package app.mapper

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

internal class ResourceIntMapper : Mapper<Int, Uri> {

    private fun Int.resourceExists(context: Context): Boolean = try {
        // An unknown id makes getResourceEntryName throw NotFoundException, which is caught here
        // and treated as false.
        context.resources.getResourceEntryName(this) != null
    } catch (e: Resources.NotFoundException) {
        false
    }

    override fun map(value: Int, options: Options): Uri? = when (value.resourceExists(options.context)) {
        true -> "android.resource://${options.context.packageName}/$value".toUri()
        false -> null
    }
}
