package app.auth.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class to hold saved credentials.
 */
@Parcelize
data class SavedCredentials(
    val email: String,
    val username: String,
    val password: String?,
    val refreshToken: String?
) : Parcelable
