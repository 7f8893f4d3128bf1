/*
 * Bridges the Firebase Messaging token Task into a suspend call: success resumes with the token,
 * while failure or cancellation resumes with an exception that the caller sees as a throw.
 */
package app.casino.tracking

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun fetchFirebaseToken(firebaseInstance: FirebaseMessaging): String {
    return suspendCoroutine { continuation ->
        firebaseInstance.token.addOnSuccessListener { token ->
            continuation.resume(token)
        }.addOnFailureListener { e ->
            continuation.resumeWithException(e)
        }.addOnCanceledListener {
            continuation.resumeWithException(IllegalStateException("Token request was cancelled"))
        }
    }
}
