/*
 * A closed set of typed wrappers naming where a resource comes from: raw resource id, asset, file,
 * JSON text, URL or content Uri.
 */
package app.resource

import android.net.Uri

sealed interface ResourceSource {
    @JvmInline
    value class RawRes(val resId: Int) : ResourceSource
    @JvmInline
    value class Asset(val assetName: String) : ResourceSource
    @JvmInline
    value class File(val fileName: String) : ResourceSource
    @JvmInline
    value class JsonString(val jsonString: String) : ResourceSource
    @JvmInline
    value class Url(val url: String) : ResourceSource
    @JvmInline
    value class ContentProvider(val uri: Uri) : ResourceSource
}
