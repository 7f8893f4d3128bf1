package app.attribution.model

/**
 * An accepted attribution hit; the server answers with no content.
 */
object AttributionData
