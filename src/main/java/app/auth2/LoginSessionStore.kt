/*
 * Declares the session store that auth code reads and writes: login flags, pending and confirmed
 * email, attempt count, user id, tokens, device id and the saved login methods. The refresh token
 * and device id have getters only here.
 */
package app.auth2

import app.result2.ApiResult

interface LoginSessionStore {
    fun isLoggedIn(): Boolean
    fun hasPendingLogin(): Boolean
    fun setPendingEmail(email: String)
    fun setEmail(email: String)
    fun getEmail(): String
    fun getLoginAttempts(): Int
    fun setLoginAttempts(attempts: Int)
    fun getUserId(): String
    fun setUserId(userId: String)
    fun getLoginOutcome(): ApiResult<AvailableLoginMethods, Exception>
    fun saveAvailableLoginMethods(availableLoginMethods: AvailableLoginMethods)
    fun setBiometricEnabled(enabled: Boolean)
    fun setAccessToken(accessToken: String)
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun setRememberMe(rememberMe: Boolean)
    fun getDeviceId(): String
    fun refreshSession()
    fun clear()
    fun resetSession()

}
