package app.login

import app.auth.state.SavedCredentials
import user.repository.UserRepository

class GetSavedCredentialsUseCase(private val userRepository: UserRepository) {
    fun getSavedCredentials(): SavedCredentials? {
        val marketCode = userRepository.getMarketCode()
        val username = userRepository.getUsername()
        val accessToken = userRepository.getAccessToken()
        val refreshToken = userRepository.getRefreshToken()

        // Needs a non-empty market code and username, plus at least one access or refresh token
        // that is neither null nor empty.
        return if (marketCode.isNotEmpty() && username.isNotEmpty() && (accessToken.isNullOrEmpty().not() || refreshToken.isNullOrEmpty().not())) {
            SavedCredentials(
                marketCode = marketCode,
                username = username,
                _accessToken = accessToken,
                _refreshToken = refreshToken
            )
        } else {
            // Null means no usable saved session, and LoginUseCase relies on that.
            null
        }
    }
}
