/*
 * Describes the editable environment settings as an EnvConfig built with the envConfig builder.
 * There are eleven string fields, each with a key name, a localized hint, a default and a value
 * per environment name, then three boolean flags, each with a name, a localized label and a
 * starting value. Context serves only to resolve the hint and label strings, so each getConfig
 * call runs the builder and reads those resources again. Where CasinoEnvConfigHelper reads a key
 * declared here, its fallback matches the default given here.
 */
package app.envconfig

import android.content.Context
import app.config.ConfigProvider
import app.envconfig2.EnvConfig
import app.envconfig2.envConfig
import navigation.StringRes

class EnvConfigProvider(
    private val context: Context,
) : ConfigProvider {
    override fun getConfig(): EnvConfig {
        return envConfig {
            addField {
                name = "MARKET_CODE"
                // getString resolves in the Context's current configuration at the moment
                // getConfig runs, so hints follow the locale active then.
                hint = context.getString(StringRes.marketCode)
                defaultValue = "___en"
                // Every field lists the same four environment names as keys, so a new environment
                // needs an entry in each field's map to keep them aligned.
                envValues = mapOf(
                    "production" to "___en",
                    "test" to "___en",
                    "beta_production" to "___en",
                    "beta_test" to "___en",
                )
            }

            addField {
                name = "SITE_URL"
                hint = context.getString(StringRes.siteUrl)
                // In every field the defaultValue equals the test entry, so this one uses the
                // staging site rather than the production one.
                defaultValue = "https://www.staging.example/"
                // SITE_URL and COOKIE_DOMAIN give both beta environments their own hosts, whereas
                // the API, auth, gatekeeper, web socket and app id fields map beta_production to
                // the production value and beta_test to the test value.
                envValues = mapOf(
                    "production" to "https://www.live.example/",
                    "test" to "https://www.staging.example/",
                    "beta_production" to "https://beta.live.example/",
                    "beta_test" to "https://beta.staging.example/",
                )
            }

            addField {
                name = "COOKIE_DOMAIN"
                hint = context.getString(StringRes.cookieDomain)
                defaultValue = "https://www.staging.example/"
                envValues = mapOf(
                    "production" to "https://www.live.example/",
                    "test" to "https://www.staging.example/",
                    "beta_production" to "https://beta.live.example/",
                    "beta_test" to "https://beta.staging.example/",
                )
            }

            addField {
                name = "API_ENDPOINT"
                hint = context.getString(StringRes.apiEndpoint)
                defaultValue = "https://www.staging.example/api/"
                envValues = mapOf(
                    "production" to "https://www.live.example/api/",
                    "test" to "https://www.staging.example/api/",
                    "beta_production" to "https://www.live.example/api/",
                    "beta_test" to "https://www.staging.example/api/",
                )
            }

            addField {
                name = "AUTH_API_ENDPOINT"
                hint = context.getString(StringRes.authApiEndpoint)
                defaultValue = "https://auth.staging.example/"
                envValues = mapOf(
                    "production" to "https://auth.live.example/",
                    "test" to "https://auth.staging.example/",
                    "beta_production" to "https://auth.live.example/",
                    "beta_test" to "https://auth.staging.example/",
                )
            }

            addField {
                name = "GATEKEEPER_API_ENDPOINT"
                hint = context.getString(StringRes.gatekeeperApiEndpoint)
                defaultValue = "https://www.staging.example/"
                envValues = mapOf(
                    "production" to "https://www.live.example/",
                    "test" to "https://www.staging.example/",
                    "beta_production" to "https://www.live.example/",
                    "beta_test" to "https://www.staging.example/",
                )
            }

            addField {
                name = "API_APP_ID"
                hint = context.getString(StringRes.apiAppId)
                defaultValue = "TEST_API_APP_ID_PLACEHOLDER"
                // Beta environments share the non-beta app id: beta_production takes the
                // production id and beta_test the test one.
                envValues = mapOf(
                    "production" to "PRODUCTION_API_APP_ID_PLACEHOLDER",
                    "test" to "TEST_API_APP_ID_PLACEHOLDER",
                    "beta_production" to "PRODUCTION_API_APP_ID_PLACEHOLDER",
                    "beta_test" to "TEST_API_APP_ID_PLACEHOLDER",
                )
            }

            addField {
                name = "WEB_SOCKET_ENDPOINT"
                hint = context.getString(StringRes.webSocketEndpoint)
                defaultValue = "https://www.staging.example/cometd/"
                envValues = mapOf(
                    "production" to "https://www.live.example/cometd/",
                    "test" to "https://www.staging.example/cometd/",
                    "beta_production" to "https://www.live.example/cometd/",
                    "beta_test" to "https://www.staging.example/cometd/",
                )
            }

            // The default and all four environments carry one identical value, so switching
            // environment leaves this field unchanged, as with MARKET_CODE and KEYCLOAK_REALM.
            addField {
                name = "GRAPHQL_ENDPOINT"
                hint = context.getString(StringRes.graphqlEndpoint)
                defaultValue = "http://10.0.2.2:4000"
                envValues = mapOf(
                    "production" to "http://10.0.2.2:4000",
                    "test" to "http://10.0.2.2:4000",
                    "beta_production" to "http://10.0.2.2:4000",
                    "beta_test" to "http://10.0.2.2:4000",
                )
            }

            addField {
                name = "FIREBASE_ENVIRONMENT"
                hint = context.getString(StringRes.firebaseEnvironment)
                defaultValue = "siteTest"
                // These values are environment labels rather than URLs; each beta entry copies its
                // non-beta counterpart.
                envValues = mapOf(
                    "production" to "production",
                    "test" to "siteTest",
                    "beta_production" to "production",
                    "beta_test" to "siteTest",
                )
            }

            addField {
                name = "KEYCLOAK_REALM"
                hint = context.getString(StringRes.keycloakRealm)
                defaultValue = "SITE"
                envValues = mapOf(
                    "production" to "SITE",
                    "test" to "SITE",
                    "beta_production" to "SITE",
                    "beta_test" to "SITE",
                )
            }

            // Flags carry a single value instead of a default plus a per-environment map, so each
            // starts false whichever environment is chosen, matching the false fallback in
            // CasinoEnvConfigHelper.
            addFlag {
                name = "KEYCLOAK_ENABLED"
                label = context.getString(StringRes.keycloakEnabled)
                value = false
            }

            addFlag {
                name = "IDDQD_ENABLED"
                label = context.getString(StringRes.iddqdEnabled)
                value = false
            }

            addFlag {
                name = "FABRIC_ENABLED"
                label = context.getString(StringRes.fabricEnabled)
                value = false
            }
        }
    }
}
