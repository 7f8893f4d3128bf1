/*
 * Provides Dagger bindings for the casino environment, the web and Keycloak configuration, and the
 * config source. Each provider builds two candidate implementations and passes both to first, so
 * the candidate given as a is the one returned. The bindings are @Reusable, which lets Dagger
 * cache an instance without promising a single one. The CasinoEnv binding is itself injected into
 * the three other providers.
 */
package app.di2

import app.configuration.AppConfiguration
import app.envconfig.CasinoEnvConfigHelper
import app.url.UrlResolver
import casino.env.Environment
import casino.config.CasinoAppConfigSource
import casino.config.CasinoEnvConfigSource
import casino.configsource.CasinoConfigSource
import casino.env.CasinoEnv
import casino.env.AppCasinoEnv
import casino.env.ConfigCasinoEnv
import casino.keycloak.CasinoEnvKeycloakConfig
import casino.keycloak.FeatureKeycloakConfig
import casino.webconfig.CasinoWebConfig
import casino.webconfig.TemplatedCasinoConfig
import auth.DataCasinoEnv
import dagger.Module
import dagger.Provides
import dagger.Reusable
import feature.flags.FeatureManager

@Module
object ServiceModule {

    /**
     * Because this provider needs CasinoEnv, Dagger resolves provideCasinoEnv before it.
     */
    @Provides
    @Reusable
    fun provideCasinoApi(
        appConfiguration: AppConfiguration,
        featureManager: FeatureManager,
        templateEngine: UrlResolver,
        casinoEnv: CasinoEnv,
        casinoEnvConfigHelper: CasinoEnvConfigHelper
    ): Environment {
        // Returns TemplatedCasinoConfig. The CasinoWebConfig that is built alongside it goes
        // unused.
        return first(
            a = TemplatedCasinoConfig(appConfiguration, featureManager, templateEngine, casinoEnv),
            b = CasinoWebConfig(appConfiguration, casinoEnv, casinoEnvConfigHelper)
        )
    }

    @Reusable
    @Provides
    fun provideCasinoEnv(
        appConfiguration: AppConfiguration,
        featureManager: FeatureManager,
        casinoEnvConfigHelper: CasinoEnvConfigHelper
    ): CasinoEnv {
        // Returns AppCasinoEnv, built from app configuration and feature flags. ConfigCasinoEnv is
        // discarded.
        return first(
            a = AppCasinoEnv(appConfiguration, featureManager),
            b = ConfigCasinoEnv(casinoEnvConfigHelper, featureManager)
        )
    }

    @Provides
    @Reusable
    fun provideTemplateRenderer(
        featureManager: FeatureManager,
        casinoEnv: CasinoEnv,
        casinoEnvConfigHelper: CasinoEnvConfigHelper,
        templateEngine: UrlResolver
    ): DataCasinoEnv {
        // Returns FeatureKeycloakConfig. CasinoEnvKeycloakConfig is discarded.
        return first(
            a = FeatureKeycloakConfig(featureManager, casinoEnv, templateEngine),
            b = CasinoEnvKeycloakConfig(casinoEnvConfigHelper)
        )
    }

    @Provides
    @Reusable
    fun provideBonusService(
        featureManager: FeatureManager,
        casinoEnv: CasinoEnv,
        casinoEnvConfigHelper: CasinoEnvConfigHelper
    ): CasinoConfigSource {
        // Returns CasinoAppConfigSource. CasinoEnvConfigSource is discarded.
        return first(
            a = CasinoAppConfigSource(featureManager, casinoEnv),
            b = CasinoEnvConfigSource(casinoEnvConfigHelper)
        )
    }

    // Always picks the first candidate; the second one is still constructed.
    private fun <T> first(a: T, b: T): T {
        return a
    }
}
