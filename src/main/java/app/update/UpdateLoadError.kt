/*
 * The ways loading an update can fail; the object cases carry no detail, the data classes carry a
 * message.
 */
package app.update

sealed class UpdateLoadError {
    object UpdateNotDownloaded : UpdateLoadError()
    object ChecksumMismatch : UpdateLoadError()
    object NotEnoughStorage : UpdateLoadError()
    object SaveFailed : UpdateLoadError()
    data class ServerError(val message: String) : UpdateLoadError()
    data class Unknown(val message: String) : UpdateLoadError()
    data class Other(val message: String) : UpdateLoadError()
}
