package app.update

/**
 * The newest published version with its download; tracks hold the per-channel version and Android
 * level below which the update is mandatory or not supported.
 */
data class ApiVersion(
    val versionCode: Int,
    val versionName: String,
    val tracks: List<Track>,
    val url: String,
    val md5Checksum: String,
    val fileSize: Long
) {
    data class Track(val name: String, val versionCode: Int, val minSdk: Int)
}
