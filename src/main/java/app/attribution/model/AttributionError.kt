package app.attribution.model

sealed class AttributionError {
    /** The server answered with another status than 202. */
    data class Http(val message: String) : AttributionError()

    /** The hit could not be sent or its answer not read. */
    data class Unexpected(val message: String) : AttributionError()
}
