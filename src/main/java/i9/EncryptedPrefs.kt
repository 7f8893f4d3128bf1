/*
 * Wraps an AndroidX EncryptedSharedPreferences file, with reads, presence checks, writes and
 * removals of string values. The master key comes from MasterKeys, and the store opens lazily on
 * first access. Creating the wrapper does no key or file work.
 */
package i9

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptedPrefs(context: Context, encryptedPrefsFileName: String) {
    /**
     * Key names use AES256-SIV, which is deterministic, so the same key always encrypts the same
     * way and lookups still work; values use AES256-GCM.
     */
    private val prefs: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            encryptedPrefsFileName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun getString(key: String, defaultValue: String?): String? =
        prefs.getString(key, defaultValue)

    fun contains(key: String): Boolean =
        prefs.contains(key)

    @SuppressLint("ApplySharedPref")
    fun putString(key: String, value: String?, commit: Boolean = false) {
        prefs.edit()
            .putString(key, value)
            .apply { if (commit) commit() else apply() }
    }

    fun remove(key: String) {
        // Removal always goes through apply(), so it is written asynchronously.
        prefs.edit().remove(key).apply()
    }
}
