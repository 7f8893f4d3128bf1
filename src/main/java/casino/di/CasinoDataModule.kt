/*
 * Tells Dagger how to build the app's network services and its two proto DataStores. Each service
 * provider asks the shared ServiceGenerator for a client of one interface, rooted at either
 * gatekeeperApiEndpoint or apiEndpoint of DataCasinoEnv. The service providers are unscoped, so a
 * provider runs again for each injection. The two DataStores are singletons backed by files in the
 * app's datastore directory. The user store first moves four legacy values out of shared
 * preferences, keyed by the constants declared above the module.
 */
package casino.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import app.attribution.AttributionApi
import auth.AccountService
import configuration.remote.ConfigurationService
import routes.remote.RouteService
import com.dravivo.data.casino.repository.games.remote.GamesService
import dagger.Module
import dagger.Provides
import deposit.DepositService
import auth.DataCasinoEnv
import app.network3.ServiceGenerator
import notifications.NotificationsService
import app.pushnotification.PushNotificationService
import data.session.SessionService
import user.remote.SettingsService
import fb.UserData
import fb.UserDataSerializer
import app.version3.VersionService
import app.wallet.WalletService
import widgetupdate.local.WidgetUpdate
import widgetupdate.local.WidgetUpdateSerializer
import javax.inject.Singleton

/**
 * These keys must match the names the values were written under in shared preferences, or the
 * migration finds none of them and skips running, leaving the proto fields at their defaults.
 */
const val pref_market_code = "pref_market_code"
const val pref_user_id = "pref_user_id"
const val pref_credential_username = "pref_credential_username"
const val pref_username = "pref_username"

@Module
object CasinoDataModule {

    /**
     * gatekeeperApiEndpoint backs attribution, wallet, games and push services; apiEndpoint backs
     * account, deposit, session, settings, version and notifications.
     */
    @Provides
    fun provideSessionApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): AttributionApi =
        serviceGenerator.createService(dataCasinoEnv.gatekeeperApiEndpoint, AttributionApi::class.java)

    @Provides
    fun provideAccountApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): AccountService =
        serviceGenerator.createService(dataCasinoEnv.apiEndpoint, AccountService::class.java)

    @Provides
    fun provideWalletApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): WalletService =
        serviceGenerator.createService(dataCasinoEnv.gatekeeperApiEndpoint, WalletService::class.java)

    @Provides
    fun provideGamesApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): GamesService =
        serviceGenerator.createService(dataCasinoEnv.gatekeeperApiEndpoint, GamesService::class.java)

    /**
     * Dagger binds each provider by its return type, not its method name, so renaming a method
     * changes nothing, while changing a return type changes what gets injected.
     */
    @Provides
    fun provideBonusApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): PushNotificationService =
        serviceGenerator.createService(dataCasinoEnv.gatekeeperApiEndpoint, PushNotificationService::class.java)

    @Provides
    fun provideTransactionsApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): DepositService =
        serviceGenerator.createService(dataCasinoEnv.apiEndpoint, DepositService::class.java)

    @Provides
    fun provideDepositApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): SessionService =
        serviceGenerator.createService(dataCasinoEnv.apiEndpoint, SessionService::class.java)

    /**
     * Configuration and route services, which the note above does not list, also use apiEndpoint.
     */
    @Provides
    fun provideConfigurationApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): ConfigurationService =
        serviceGenerator.createService(dataCasinoEnv.apiEndpoint, ConfigurationService::class.java)

    @Provides
    fun provideRouteApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): RouteService =
        serviceGenerator.createService(dataCasinoEnv.apiEndpoint, RouteService::class.java)

    /**
     * This store is scoped as a singleton because DataStore allows only one active instance per
     * file in a process, and a second instance for user.pb would fail when used.
     */
    @Provides
    @Singleton
    fun provideUserDataStore(context: Context): DataStore<UserData> =
        DataStoreFactory.create(
            produceFile = { context.dataStoreFile("user.pb") },
            serializer = UserDataSerializer,
            migrations = listOf(
                // Moves the legacy user fields from shared preferences into the proto store
                SharedPreferencesMigration(
                    context = context,
                    sharedPreferencesName = "dravivo_casino_prefs",
                    keysToMigrate = setOf(
                        pref_user_id,
                        pref_market_code,
                        pref_credential_username,
                        pref_username
                    ),
                    migrate = { prefs: SharedPreferencesView, userData ->
                        userData.toBuilder().apply {
                            // An absent key falls back to the given default instead of null, so
                            // each setter receives a String. After migrate succeeds,
                            // SharedPreferencesMigration removes these four keys from the
                            // preferences file, so later launches find nothing to move and skip
                            // the migration.
                            setUserId(prefs.getString(pref_user_id, ""))
                            setMarketCode(prefs.getString(pref_market_code, ""))
                            setCredentialUsername(prefs.getString(pref_credential_username, ""))
                            setUsername(prefs.getString(pref_username, ""))
                        }.build()
                    }
                )
            )
        )

    @Provides
    fun provideSettingsApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): SettingsService =
        serviceGenerator.createService(dataCasinoEnv.apiEndpoint, SettingsService::class.java)

    @Provides
    fun provideProfileApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): VersionService =
        serviceGenerator.createService(dataCasinoEnv.apiEndpoint, VersionService::class.java)

    @Provides
    fun provideNotificationsApi(serviceGenerator: ServiceGenerator, dataCasinoEnv: DataCasinoEnv): NotificationsService =
        serviceGenerator.createService(dataCasinoEnv.apiEndpoint, NotificationsService::class.java)

    /**
     * Unlike the user store, this one has no migration, so a missing widget_update.pb reads as the
     * serializer's default value. The singleton scope is needed for the same one-instance reason.
     */
    @Provides
    @Singleton
    fun provideWidgetUpdateStore(context: Context): DataStore<WidgetUpdate> =
        DataStoreFactory.create(
            produceFile = { context.dataStoreFile("widget_update.pb") },
            serializer = WidgetUpdateSerializer
        )
}
