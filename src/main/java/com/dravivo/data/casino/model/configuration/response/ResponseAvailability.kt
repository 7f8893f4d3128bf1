/*
 * Serializable availability states, decoded from JSON strings that exactly match these four
 * constant names.
 */
package com.dravivo.data.casino.model.configuration.response

import kotlinx.serialization.Serializable

@Serializable
enum class ResponseAvailability {
    AVAILABLE, UNAVAILABLE, AUTHORIZATION_RESTRICTED, ACCESS_RESTRICTED
}
