/*
 * Rewrites a game's user agent when its provider appears in a feature-flag list. A second flag is
 * compiled as a regex, and each match is replaced with a third flag's value. An unlisted provider,
 * a blank pattern or no match returns the input unchanged.
 */
package app.casino.tracking

import app.logging.AppLogger
import feature.flags.FeatureManager

class UserAgentOverrider(
    private val featureManager: FeatureManager
) {

    fun overrideUserAgent(userAgent: String, provider: String): String {
        val gameProvidersWithUserAgentOverride = featureManager.getFeatureString(
            key = "casino_GameUserAgentOverride_providers"
        ).split(",")
            .asSequence()
            .filter { it.isNotBlank() }
            .map { it.trim() }

        // Entries are trimmed, and the match is exact and case-sensitive, so "acme" does not match
        // a listed "Acme".
        if (provider !in gameProvidersWithUserAgentOverride) {
            return userAgent
        }

         // The flag value is used as a regex pattern. A blank value logs a warning and leaves the
         // user agent unchanged.
         val userAgentOverrideVersion = Regex(featureManager.getFeatureString(
            key = "casino_GameUserAgentOverride_version"
        )).also {
            if (it.pattern.isBlank()) {
                AppLogger.warn("Game Provider User Agent should be overridden but override version was not found")
            }
        }

        // A blank replacement still applies and deletes every matched span. In Kotlin's Regex
        // replacement, '$' and '\' act as group references and escapes.
        val userAgentReplacementVersion = featureManager.getFeatureString(
            key = "casino_GameUserAgentOverride_version_replacement"
        ).also {
            if (it.isBlank()) {
                AppLogger.warn("Game Provider User Agent should be overridden but replacement version was not found")
            }
        }

        // An empty pattern matches at every position, so without the blank check the replacement
        // would be inserted between every character.
        return if (userAgentOverrideVersion.pattern.isNotBlank() && userAgentOverrideVersion.containsMatchIn(userAgent)) {
            userAgent.replace(userAgentOverrideVersion, userAgentReplacementVersion)
        } else {
            userAgent
        }
    }
}
