package app.login

import app.auth.state.SavedCredentials
import user.repository.UserRepository

class GetSavedCredentialsUseCase(private val userRepository: UserRepository) {
    fun getSavedCredentials(): SavedCredentials? {
        val email = userRepository.getEmail()
        val username = userRepository.getUsername()
        val password = userRepository.getPassword()
        val refreshToken = userRepository.getRefreshToken()

        // Needs a non-empty email and username, plus at least one password or refresh token
        // that is neither null nor empty.
        return if (email.isNotEmpty() && username.isNotEmpty() && (password.isNullOrEmpty().not() || refreshToken.isNullOrEmpty().not())) {
            SavedCredentials(
                email = email,
                username = username,
                password = password,
                refreshToken = refreshToken
            )
        } else {
            // Null means no usable saved session, and LoginUseCase relies on that.
            null
        }
    }
}
