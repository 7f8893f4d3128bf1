/*
 * Pairs the nullable btag and pid attribution values.
 */
package app.tracking.api

data class AttributionData(
    val btag: String?,
    val pid: String?
)
