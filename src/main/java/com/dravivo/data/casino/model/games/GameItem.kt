/*
 * Models one casino game as a serializable value: identity, provider, slug and title are required,
 * while description, images and both aspect-ratio strings may be null.
 */
package com.dravivo.data.casino.model.games

import kotlinx.serialization.Serializable

@Serializable
data class GameItem(
    val id: String,
    val providerId: String,
    val slug: String,
    val title: String,
    val description: String?,
    val logo: String?,
    val backgroundImage: String?,
    val playBackground: String?,
    val aspectRatioWidth: String?,
    val aspectRatioHeight: String?
)
