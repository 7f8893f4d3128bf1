/*
 * Supplies app-wide Dagger bindings: app and build info, coroutine dispatchers, the captcha site
 * key, currency formatting, device info, encrypted preferences, install-source checking and a
 * DataStore holding update state. All bindings except the site key are singletons. The site key
 * binding is unscoped, so each injection creates a new StaticSiteKey.
 */
package app.di2

import android.content.Context
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.datastore.migrations.SharedPreferencesMigration
import app.configuration.AppConfiguration
import app.coroutine.DispatcherProvider
import app.currency.DefaultCurrencyFormatter
import app.deviceinfo.AndroidAppInfo
import app.deviceinfo.AndroidDeviceInfoProvider
import app.deviceinfo.AppInfo2
import app.deviceinfo.DeviceInfo2
import app.deviceinfo.DeviceInfoProvider
import app.installsource.InstallSourceCheck
import app.installsource.PlayStoreInstallCheck
import app.network6.SiteKeyProvider
import app.network6.StaticSiteKey
import app.util.getLocale
import com.dravivo.common.core.common.buildtype.BuildType
import casino.buildconfig.BuildInfo
import casino.buildconfig.BuildInfoImpl
import proto.PreviousUpdateData
import proto.ProtoSerializer
import app.currency.CurrencyFormatter
import i9.EncryptedPrefs
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AppModule {

    /**
     * Passes the context and a fixed authority string to AndroidAppInfo.
     */
    @Singleton
    @Provides
    fun provideFileProvider(context: Context) : AppInfo2 = AndroidAppInfo(context, "com.dravivo.casino.fileprovider")

    /**
     * Build info is hard-coded as a release, non-debug build, whatever variant is actually
     * compiled.
     */
    @Singleton
    @Provides
    fun provideAppBuildType(): BuildInfo = BuildInfoImpl(BuildType.RELEASE, debugBuild = false)

    /**
     * One DispatcherProvider instance is shared by the whole graph.
     */
    @Provides
    @Singleton
    fun provideCacheConfig(): DispatcherProvider = DispatcherProvider()

    /**
     * The captcha site key comes with the back end's configuration, read when the provider is called.
     */
    @Provides
    fun provideSiteKey(appConfiguration: AppConfiguration): SiteKeyProvider = StaticSiteKey(appConfiguration.captchaSiteKey)

    /**
     * The formatter gets the locale as it is when the singleton is first created.
     */
    @Provides
    @Singleton
    fun provideStorageHelper(context: Context): CurrencyFormatter =
        DefaultCurrencyFormatter(context.getLocale())

    /**
     * Device info combines the running SDK level with a DeviceInfo2 DataStore supplied by another
     * binding.
     */
    @Provides
    @Singleton
    fun provideSdkInfoStore(dataStore: DataStore<DeviceInfo2>): DeviceInfoProvider =
        AndroidDeviceInfoProvider(Build.VERSION.SDK_INT, dataStore)

    /**
     * The encrypted preferences are opened once, under a fixed file name.
     */
    @Provides
    @Singleton
    fun provideEncryptedPrefs(context: Context): EncryptedPrefs =
        EncryptedPrefs(context, "dravivo_casino_prefs_encrypted")

    @Provides
    @Singleton
    fun provideLocalStore(context: Context): InstallSourceCheck = PlayStoreInstallCheck(context, false)

    /**
     * The proto DataStore lives in previous_update.pb. The migration runs only while at least one
     * of the three listed keys still exists in the old preferences file. It copies those keys into
     * the proto, using 0 and false for any that are missing. SharedPreferencesMigration then
     * removes the migrated keys, and deletes the old file if it is left empty.
     */
    @Provides
    @Singleton
    fun providePreviousUpdateDataStore(context: Context): DataStore<PreviousUpdateData> =
        DataStoreFactory.create(
            produceFile = { context.dataStoreFile("previous_update.pb") },
            serializer = ProtoSerializer,
            migrations = listOf(
                SharedPreferencesMigration<PreviousUpdateData>(
                    context,
                    "dravivo_casino_prefs",
                    setOf("pref_app_version_code", "pref_latest_update_forced", "pref_latest_update_sideload")
                ) { sharedPrefs, currentData ->
                    // Carry the stored update state over from the old shared preferences.
                    currentData.toBuilder()
                        .setVersionCode(sharedPrefs.getInt("pref_app_version_code", 0))
                        .setMandatory(sharedPrefs.getBoolean("pref_latest_update_forced", false))
                        .setSideload(sharedPrefs.getBoolean("pref_latest_update_sideload", false))
                        .build()
                }
            )
        )
}
