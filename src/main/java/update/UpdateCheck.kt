package update

/**
 * Idle and Loading carry no data; every other state carries isMandatory.
 */
sealed class UpdateCheck {
    object Idle : UpdateCheck()

    object Loading : UpdateCheck()

    /** An update available in Google Play. */
    data class PlayStoreUpdate(
        val versionCode: Int,
        val versionName: String,
        val isMandatory: Boolean
    ) : UpdateCheck()

    /** An update available on the Sideload channel. */
    data class SideloadUpdate(
        val versionCode: Int,
        val versionName: String,
        val url: String,
        val md5Checksum: String,
        val fileSize: Long,
        val isMandatory: Boolean
    ) : UpdateCheck()

    /** Device's API level is lower than the API require for the update. */
    data class ApiNotSupported(val isMandatory: Boolean) : UpdateCheck()
}
