/*
 * A serializable holder for a single slug string.
 */
package com.dravivo.common.casino.data.model.wrapper

import kotlinx.serialization.Serializable

@Serializable
data class GameData(
    val slug: String,
)
