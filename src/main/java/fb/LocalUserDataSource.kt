/*
 * Keeps the signed-in user's local data in two stores: plain profile and app-review fields live in
 * a DataStore holding a UserData record, while the password and refresh token go into
 * EncryptedPrefs under fixed keys. Every getter reads the first value the DataStore emits, and
 * every setter rewrites the record through updateData, both inside runBlocking, so callers wait on
 * disk I/O and should avoid the main thread. clear resets the DataStore record and removes the
 * stored password.
 */
package fb

import androidx.datastore.core.DataStore
import timber.log.Timber
import i9.EncryptedPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class LocalUserDataSource(
    private val encryptedPreferences: EncryptedPrefs,
    private val dataStore: DataStore<UserData>
) {

    fun clear() {
        runBlocking {
            // updateData is an atomic read-modify-write, and clear() on the builder returns every
            // field to its default, so getters then return empty strings, zero and false.
            dataStore.updateData {
                    it.toBuilder().clear().build()
            }
        }
        encryptedPreferences.remove(ENCRYPTED_PASSWORD_KEY)
    }

    fun getAppReviewLastShownDate(): Long = getLocalUserData().appReviewLastShownDate

    fun getEmail(): String = getLocalUserData().email

    /**
     * Checking contains first lets a missing key log a debug line and return null instead of
     * falling through to the default.
     */
    fun getEncryptedPassword() = if (encryptedPreferences.contains(ENCRYPTED_PASSWORD_KEY))
        encryptedPreferences.getString(ENCRYPTED_PASSWORD_KEY, null)
    else {
        Timber.d("Encrypted password was not found")
        null
    }

    fun getHasSeenAppReviewDialog(): Boolean = getLocalUserData().hasSeenAppReviewDialog

    fun getMarketCode(): String = getLocalUserData().marketCode

    fun getPostponedAppReviewDate(): Long = getLocalUserData().postponedAppReviewDate

    fun getRecentWidgetGameSlugs(): List<String> = runBlocking {
        getLocalUserData().recentWidgetGameSlugsList
    }

    fun getEncryptedRefreshToken() = if (encryptedPreferences.contains(ENCRYPTED_REFRESH_TOKEN_KEY))
        encryptedPreferences.getString(ENCRYPTED_REFRESH_TOKEN_KEY, null)
    else {
        Timber.d("Encrypted refresh token was not found")
        null
    }

    fun getUserId(): String = getLocalUserData().userId

    fun getUsername(): String = getLocalUserData().username

    // Blocks until the first stored user data value is available.
    private fun getLocalUserData(): UserData = runBlocking { dataStore.data.first() }

    /**
     * Each setter copies the current record into a builder and changes one field, so all other
     * fields are kept.
     */
    fun saveAppReviewLastShownDate(value: Long) {
        runBlocking {
            dataStore.updateData {
                    it.toBuilder().setAppReviewLastShownDate(value).build()
            }
        }
    }

    fun setEmail(email: String) {
        runBlocking {
            dataStore.updateData {
                    it.toBuilder().setEmail(email).build()
            }
        }
    }

    fun setEncryptedPassword(password: String) {
        // A blank value such as "  " throws IllegalArgumentException before anything is written.
        require(password.isNotBlank()) { "Cannot encrypt an empty password" }
        encryptedPreferences.putString(ENCRYPTED_PASSWORD_KEY, password)
    }

    /**
     * This flag can only be set to true here; clear is the only method that returns it to false.
     */
    fun setHasSeenAppReviewDialog() {
        runBlocking {
            dataStore.updateData {
                    it.toBuilder().setHasSeenAppReviewDialog(true).build()
            }
        }
    }

    fun setMarketCode(marketCode: String) {
        runBlocking {
            dataStore.updateData {
                    it.toBuilder().setMarketCode(marketCode).build()
            }
        }
    }

    fun savePostponedAppReviewDate(value: Long) {
        runBlocking {
            dataStore.updateData {
                    it.toBuilder().setPostponedAppReviewDate(value).build()
            }
        }
    }

    fun setRecentWidgetGameSlugs(slugs: List<String>) {
        runBlocking {
            dataStore.updateData {
                    // Clearing first replaces the list instead of appending, so stored [a, b]
                    // saved with [c] becomes [c].
                    it.toBuilder().clearRecentWidgetGameSlugs().addAllRecentWidgetGameSlugs(slugs).build()
            }
        }
    }

    fun setEncryptedRefreshToken(refreshToken: String) {
        require(refreshToken.isNotBlank()) { "Cannot encrypt an empty refresh token" }
        encryptedPreferences.putString(ENCRYPTED_REFRESH_TOKEN_KEY, refreshToken)
    }

    fun setId(userId: String) {
        runBlocking {
            dataStore.updateData {
                    it.toBuilder().setUserId(userId).build()
            }
        }
    }

    fun setUsername(username: String) {
        runBlocking {
            dataStore.updateData {
                    it.toBuilder().setUsername(username).build()
            }
        }
    }

    companion object {
        private const val ENCRYPTED_PASSWORD_KEY = "pref_encrypted_password"
        private const val ENCRYPTED_REFRESH_TOKEN_KEY = "pref_encrypted_refresh_token"
    }
}
