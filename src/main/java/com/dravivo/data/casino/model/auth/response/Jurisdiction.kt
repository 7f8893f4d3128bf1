/*
 * Two serializable constants, which kotlinx encodes by their names, MGA or UKGC.
 */
package com.dravivo.data.casino.model.auth.response

import kotlinx.serialization.Serializable

@Serializable
enum class Jurisdiction {
    MGA,
    UKGC,
}
