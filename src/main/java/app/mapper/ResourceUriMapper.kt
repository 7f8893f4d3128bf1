package app.mapper

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

internal class ResourceUriMapper : Mapper<Uri, Uri> {

    private fun Uri.isAndroidResourceUri() = scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
        !authority.isNullOrBlank() && pathSegments.size == 2

    override fun map(value: Uri, options: Options): Uri? = when (value.isAndroidResourceUri()) {
        false -> null
        true -> {
            // Resolve the "type/name" path into a numeric resource id of the target package.
            val packageName = value.authority.orEmpty()
            val packageResources = options.context.packageManager
                .getResourcesForApplication(packageName)
            val id = packageResources.getIdentifier(value.pathSegments[1], value.pathSegments[0], packageName)

            // getIdentifier returns 0 when the named resource does not exist, so this throws
            // IllegalStateException instead of returning null. An unknown package already fails
            // earlier, in getResourcesForApplication.
            check(id != 0) { "Invalid android.resource URI: $value" }

            "android.resource://$packageName/$id".toUri()
        }
    }
}
