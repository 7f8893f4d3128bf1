/*
 * Builds the two Proto DataStore instances, one for device identity and one for the login session,
 * each backed by its own .pb file in the app's datastore directory. Before its first read, each
 * store runs a SharedPreferences migration that copies the listed keys into the proto, after which
 * the library removes those keys from the preferences file. Each call creates a new instance, so
 * callers should build each store once per process and share it, because DataStore allows only one
 * active instance per file.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.datastore.migrations.SharedPreferencesMigration
import app.auth2.LoginStateSerializer
import app.auth2.Session
import app.deviceinfo.DeviceInfo2
import app.deviceinfo.DeviceInfoSerializer

object DataStoreProviders {
    /**
     * Only the generated device id is copied; if the key is absent, the default empty string is
     * written. The migration runs only while at least one listed key is still present, so later
     * starts skip it.
     */
    fun deviceInfoDataStore(context: Context): DataStore<DeviceInfo2> =
        DataStoreFactory.create(
            produceFile = { context.dataStoreFile("device_info.pb") },
            serializer = DeviceInfoSerializer,
            migrations = listOf(
                SharedPreferencesMigration<DeviceInfo2>(
                    context = context,
                    sharedPreferencesName = "dravivo_casino_prefs",
                    keysToMigrate = setOf(
                        "pref_generated_device_id"
                    )
                ) { sharedPrefs, currentData ->
                    currentData.toBuilder()
                        .setDeviceId(sharedPrefs.getString("pref_generated_device_id", ""))
                        .build()
                }
            )
        )

    /**
     * Seven keys are moved, and absent ones fall back to the defaults given here: returning-user
     * allowed becomes true, biometric enabled becomes false and the prompt count becomes 0.
     * Alternate methods are appended to any already in the proto rather than replacing them.
     */
    fun sessionDataStore(context: Context): DataStore<Session> =
        DataStoreFactory.create(
            produceFile = { context.dataStoreFile("session.pb") },
            serializer = LoginStateSerializer,
            migrations = listOf(
                SharedPreferencesMigration<Session>(
                    context = context,
                    sharedPreferencesName = "dravivo_casino_prefs",
                    keysToMigrate = setOf(
                        "pref_primary_login_method",
                        "pref_alternate_login_methods",
                        "pref_auth_token",
                        "pref_returning_user_allowed",
                        "pref_tracking_id",
                        "pref_biometric_auth_enabled",
                        "pref_biometric_setup_prompt_count"
                    )
                ) { sharedPrefs, currentData ->
                    currentData.toBuilder()
                        .setPrimaryLoginMethod(sharedPrefs.getString("pref_primary_login_method", ""))
                        .addAllAlternateLoginMethods(
                            sharedPrefs.getStringSet("pref_alternate_login_methods", emptySet())
                        )
                        .setAuthToken(sharedPrefs.getString("pref_auth_token", ""))
                        .setReturningUserAllowed(sharedPrefs.getBoolean("pref_returning_user_allowed", true))
                        .setTrackingId(sharedPrefs.getString("pref_tracking_id", ""))
                        .setBiometricAuthEnabled(sharedPrefs.getBoolean("pref_biometric_auth_enabled", false))
                        .setBiometricSetupPromptCount(sharedPrefs.getInt("pref_biometric_setup_prompt_count", 0))
                        .build()
                }
            )
        )
}
