/*
 * Stores and reads a login session kept in a DataStore of Session records. Each getter blocks for
 * a fresh snapshot, and each setter blocks on an updateData call that rebuilds the record through
 * its builder. The biometric flag and the setup prompt count switch to keycloak-specific fields
 * when the saved primary method is KEYCLOAK, so saveAvailableLoginMethods decides which fields
 * those later calls touch. getRefreshToken creates and stores a random id the first time it finds
 * none.
 */
package app.auth2

import app.result2.ApiResult
import androidx.datastore.core.DataStore
import com.dravivo.common.core.common.session.LoginMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.UUID

class SessionManagerImpl(
    private val dataStore: DataStore<Session>,
) : LoginSessionStore {

    // Generated once per instance and never persisted.
    private val trackingIdLazy by lazy { UUID.randomUUID().toString() }

    /**
     * Blocks the calling thread until the DataStore emits its current Session; two consecutive
     * reads may see different snapshots if a write lands between them.
     */
    private fun getSession(): Session = runBlocking { dataStore.data.first() }

    /**
     * Stays the same for the lifetime of this instance, but a new instance yields a different
     * UUID; getEmail returns this value.
     */
    private val trackingId get() = trackingIdLazy

    /**
     * Any ErrorResult, such as an empty stored primary method, counts as non-keycloak, so the
     * plain biometric fields are used.
     */
    private val isKeycloakSession: Boolean
        get() = when (val outcome = getLoginOutcome()) {
            is ApiResult.SuccessResult -> outcome.data.primary == LoginMethod.KEYCLOAK
            is ApiResult.ErrorResult -> false
        }

    override fun getAccessToken(): String = getSession().activeUrlPrefix

    override fun setAccessToken(urlPrefix: String) {
        runBlocking { dataStore.updateData { it.toBuilder().setActiveUrlPrefix(urlPrefix).build() } }
    }

    // Its one caller reads it as the biometric setting: the flags setBiometricEnabled writes.
    override fun isLoggedIn(): Boolean =
        if (isKeycloakSession) {
            getSession().keycloakBiometricAuthEnabled
        } else {
            getSession().biometricAuthEnabled
        }

    /**
     * An empty primary string yields ErrorResult, but a stored name that matches no LoginMethod
     * constant makes valueOf throw IllegalArgumentException instead; duplicate alternate names
     * collapse in the set.
     */
    override fun getLoginOutcome(): ApiResult<AvailableLoginMethods, Exception> =
        getSession().let { session ->
            val primary = session.primaryLoginMethod.ifEmpty { null }
                ?: return ApiResult.ErrorResult(IllegalStateException("Primary login method not set"))
            val alternate = session.alternateLoginMethodsList
                ?: return ApiResult.ErrorResult(IllegalStateException("Alternate login methods not set"))

            ApiResult.SuccessResult(
                AvailableLoginMethods(
                    primary = LoginMethod.valueOf(primary),
                    alternate = alternate.map { LoginMethod.valueOf(it) }.toSet(),
                )
            )
        }

    override fun refreshSession() {
        // Clears only trackingId, so the next getRefreshToken call generates and stores a fresh
        // id.
        runBlocking { dataStore.updateData { it.toBuilder().clearTrackingId().build() } }
    }

    override fun getUserId(): String = getSession().authToken

    override fun setUserId(trackingId: String) {
        runBlocking { dataStore.updateData { it.toBuilder().setTrackingId(trackingId).build() } }
    }

    override fun setBiometricEnabled(enabled: Boolean) {
        runBlocking {
            // The field is chosen from the login methods stored at the time of the write; before
            // saveAvailableLoginMethods runs, this always writes the non-keycloak flag.
            dataStore.updateData { session ->
                if (isKeycloakSession) {
                    session.toBuilder().setKeycloakBiometricAuthEnabled(enabled).build()
                } else {
                    session.toBuilder().setBiometricAuthEnabled(enabled).build()
                }
            }
        }
    }

    override fun setEmail(authToken: String) {
        runBlocking { dataStore.updateData { it.toBuilder().setAuthToken(authToken).build() } }
    }

    override fun getEmail(): String = trackingId

    override fun resetSession() {
        runBlocking { dataStore.updateData { it.toBuilder().clearPayAndPlayUrl().build() } }
    }

    /**
     * Resets every field, including the login methods, so afterwards isKeycloakSession is false
     * and getRefreshToken makes a new id.
     */
    override fun clear() {
        runBlocking { dataStore.updateData { it.toBuilder().clear().build() } }
    }

    override fun saveAvailableLoginMethods(availableLoginMethods: AvailableLoginMethods) {
        runBlocking {
            dataStore.updateData {
                // Clearing before adding replaces the alternate list instead of appending to it;
                // saving alternates {A} after {A, B} leaves only A.
                it.toBuilder()
                    .setPrimaryLoginMethod(availableLoginMethods.primary.name)
                    .clearAlternateLoginMethods()
                    .addAllAlternateLoginMethods(availableLoginMethods.alternate.map { method -> method.name })
                    .build()
            }
        }
    }

    override fun hasPendingLogin(): Boolean = getSession().pendingLogin

    override fun setPendingEmail(url: String) {
        runBlocking { dataStore.updateData { it.toBuilder().setPayAndPlayUrl(url).build() } }
    }

    override fun setRememberMe(enabled: Boolean) {
        runBlocking { dataStore.updateData { it.toBuilder().setReturningUserAllowed(enabled).build() } }
    }

    /**
     * Uses the same keycloak check as setLoginAttempts, so changing the primary method switches
     * which counter is read.
     */
    override fun getLoginAttempts(): Int =
        if (isKeycloakSession) {
            getSession().keycloakBiometricSetupPromptCount
        } else {
            getSession().biometricSetupPromptCount
        }

    override fun setLoginAttempts(count: Int) {
        runBlocking {
            dataStore.updateData {
                if (isKeycloakSession) {
                    it.toBuilder().setKeycloakBiometricSetupPromptCount(count).build()
                } else {
                    it.toBuilder().setBiometricSetupPromptCount(count).build()
                }
            }
        }
    }

    override fun getRefreshToken(): String {
        val session = getSession()
        // Reading and writing are separate DataStore calls: an empty id produces a new UUID,
        // stored through setUserId and returned, and later calls return that stored id until
        // refreshSession or clear.
        return if (session.trackingId.isNullOrEmpty()) {
            // No stored id yet: create one and persist it.
            UUID.randomUUID().toString().also {
                setUserId(it)
            }
        } else {
            session.trackingId
        }
    }

    /**
     * Returns payAndPlayUrl, which setPendingEmail writes and resetSession clears.
     */
    override fun getDeviceId(): String = getSession().payAndPlayUrl
}
