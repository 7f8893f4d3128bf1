/*
 * Ways fetching the published version fails; NotFound has no message.
 */
package app.update

sealed class VersionLoadError {
    object NotFound : VersionLoadError()
    data class ServerError(val message: String) : VersionLoadError()
    data class Unknown(val message: String) : VersionLoadError()
}
