/*
 * Converts a configuration response into the app configuration model. Every field is copied as is,
 * except availability, which goes through a private enum-to-enum translation.
 */
package app.casino.mapper

import com.dravivo.data.casino.model.configuration.Availability
import com.dravivo.data.casino.model.configuration.response.ConfigurationResponse
import com.dravivo.data.casino.model.configuration.response.ResponseAvailability
import ia.AppConfiguration

internal class ConfigurationMapper {

    /**
     * The when is an expression with no else branch, so it must cover every ResponseAvailability
     * value; adding a new value breaks compilation here until it is mapped.
     */
    private fun mapAvailability(availability: ResponseAvailability): Availability = when (availability) {
        ResponseAvailability.AVAILABLE -> Availability.AVAILABLE
        ResponseAvailability.UNAVAILABLE -> Availability.UNAVAILABLE
        ResponseAvailability.AUTHORIZATION_RESTRICTED -> Availability.AUTHORIZATION_RESTRICTED
        ResponseAvailability.ACCESS_RESTRICTED -> Availability.ACCESS_RESTRICTED
    }

    /**
     * Fields are copied one to one and only availability is converted.
     */
    fun map(from: ConfigurationResponse): AppConfiguration {
        // Named arguments keep each value tied to its target, so reordering constructor parameters
        // cannot silently swap same-typed fields such as the flags.
        return AppConfiguration(
            trackingId = from.trackingId,
            countryCodeByIp = from.countryCodeByIp,
            marketCodeByIp = from.marketCodeByIp,
            siteUrl = from.siteUrl,
            availability = mapAvailability(from.availability),
            captchaSiteKey = from.captchaSiteKey,
            captchaEnabled = from.captchaEnabled,
            keycloakEnabled = from.keycloakEnabled,
            fabricEnabled = from.fabricEnabled
        )
    }
}
