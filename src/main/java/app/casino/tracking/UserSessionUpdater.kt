package app.casino.tracking

import app.tracking.api.ExtendedEventListener
import user.repository.UserRepository

class UserSessionUpdater(
    private val trackingManager: ExtendedEventListener,
    private val userRepository: UserRepository,
    private val resetTrackingIdUseCase: SessionTerminator,
    private val setDeviceTokenFromFirebaseUseCase: SetDeviceTokenFromFirebaseUseCase
) {

    suspend fun updateUserSession(
        accountId: String,
        email: String,
        username: String,
        marketCode: String,
        password: String?,
        refreshToken: String?
    ) {
        trackingManager.onPlayerLoggedIn(
            accountId,
            marketCode
        )

        val registeredEmail = userRepository.getAccountId()
        // An empty stored account id means there is nothing to reset. A stored value that differs from
        // accountId clears the old session and tracking id before anything new is written.
        if (registeredEmail.isNotEmpty() && registeredEmail != accountId) {
            userRepository.clearSession()

            resetTrackingIdUseCase()
        }

        // These writes must come after clearSession so that they are not wiped.
        userRepository.setAccountId(accountId)
        userRepository.setEmail(email)
        userRepository.setUsername(username)
        userRepository.setMarketCode(marketCode)

        // A null password or refresh token leaves the stored value as it is.
        if (password != null) {
            userRepository.setPassword(password)
        }

        if (refreshToken != null) {
            userRepository.setRefreshToken(refreshToken)
        }

        // Change device token
        setDeviceTokenFromFirebaseUseCase()
    }
}
