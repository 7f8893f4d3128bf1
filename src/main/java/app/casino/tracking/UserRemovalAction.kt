/*
 * removeUser only passes the user id to the repository's saveAppReviewLastShownDate.
 */
package app.casino.tracking

import user.repository.UserRepository

class UserRemovalAction(private val userRepository: UserRepository) {
    fun removeUser(userId: Long) {
        userRepository.saveAppReviewLastShownDate(userId)
    }
}
