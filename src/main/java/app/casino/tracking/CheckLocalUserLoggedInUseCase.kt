/*
 * Reports whether a local user is logged in, which it takes to mean a non-empty stored email, and
 * reads it on the dispatcher provider's main context.
 */
package app.casino.tracking

import app.coroutine.DispatcherProvider
import kotlinx.coroutines.withContext
import user.repository.UserRepository

class CheckLocalUserLoggedInUseCase(
    private val userRepository: UserRepository,
    private val dispatchers: DispatcherProvider
) {
    suspend operator fun invoke(): Boolean {
        return withContext(dispatchers.mainContext) {
            userRepository.getEmail().isNotEmpty()
        }
    }
}
