/*
 * Holds one game entry decoded from JSON, with its links, images and provider.
 */
package com.dravivo.common.casino.data.model.wrapper

import json.JsonParser
import kotlinx.serialization.Serializable

/**
 * A missing isPractice defaults to false; a present value is decoded through
 * JsonParser.BooleanSerializer.
 */
@Serializable
data class WebsiteGameResponse(
    val id: String,
    val name: String,
    val url: String,
    val logo: String,
    val icon: String,
    val thumbnail: String,
    val provider: String,
    @Serializable(with = JsonParser.BooleanSerializer::class)
    val isPractice: Boolean = false
)
