package app.login

import user.repository.UserRepository

class IsLastLoggedInUserUseCase(private val userRepository: UserRepository) {
    fun isLastLoggedInUser(usernameOrEmail: String): Boolean {
        // Matches the stored username or the stored email exactly, case-sensitive.
        return userRepository.getUsername() == usernameOrEmail ||
            userRepository.getEmail() == usernameOrEmail
    }
}
