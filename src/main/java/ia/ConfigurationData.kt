/*
 * Holds app configuration: tracking and captcha identifiers, country and market codes derived from
 * the IP, site URL, availability, and feature flags.
 */
package ia

import com.dravivo.data.casino.model.configuration.Availability

data class AppConfiguration(
    val trackingId: String,
    val countryCodeByIp: String,
    val marketCodeByIp: String,
    val siteUrl: String,
    val availability: Availability,
    val captchaSiteKey: String,
    val captchaEnabled: Boolean,
    val keycloakEnabled: Boolean,
    val fabricEnabled: Boolean,
)
