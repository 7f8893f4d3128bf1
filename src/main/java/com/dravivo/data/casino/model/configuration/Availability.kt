/*
 * Four availability states, the same names as ResponseAvailability but not serializable.
 */
package com.dravivo.data.casino.model.configuration

enum class Availability {
    AVAILABLE, UNAVAILABLE, AUTHORIZATION_RESTRICTED, ACCESS_RESTRICTED
}
