/*
 * updateUser only passes the user id to the repository's savePostponedAppReviewDate.
 */
package app.casino.tracking

import user.repository.UserRepository

class UserUpdateAction(private val userRepository: UserRepository) {
    fun updateUser(userId: Long) {
        userRepository.savePostponedAppReviewDate(userId)
    }
}
