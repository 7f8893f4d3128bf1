/*
 * Models one game as it arrives in a response, adding a provider slug, image ids and market codes
 * beside each image URL; unlike the other GameItem, the logo is required.
 */
package com.dravivo.data.casino.model.games.response

import kotlinx.serialization.Serializable

/**
 * A null marketCodes list is a different value from an empty list.
 */
@Serializable
data class GameItem(
    val id: String,
    val providerId: String,
    val providerSlug: String,
    val slug: String,
    val title: String,
    val description: String?,
    val logo: String,
    val logoImageId: String?,
    val backgroundImage: String?,
    val backgroundImageId: String?,
    val playBackground: String?,
    val playBackgroundImageId: String?,
    val marketCodes: List<String>?,
    val aspectRatioWidth: String?,
    val aspectRatioHeight: String?
)
