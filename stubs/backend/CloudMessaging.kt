// A stand-in for Firebase Cloud Messaging, which can't be had here (no Firebase project, no Play
// services): under Robolectric FirebaseMessaging gives this install's device token at once. Use with
// @Config(shadows = [CloudMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"]).
package stubs.backend

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.bytecode.ShadowConstants
import sun.misc.Unsafe

@Implements(FirebaseMessaging::class)
class CloudMessaging {

    @Implementation
    fun getToken(): Task<String> = unavailable?.let { Tasks.forException<String>(it) } ?: Tasks.forResult(TOKEN)

    companion object {
        const val TOKEN = "device-token-1"

        /** When a test sets it, the token request fails with it, as on a device without Play services. */
        var unavailable: Exception? = null

        /** Its instance only answers the shadowed calls: none of its Firebase parts are made. */
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging {
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            return (unsafe.allocateInstance(FirebaseMessaging::class.java) as FirebaseMessaging).also {
                FirebaseMessaging::class.java.getDeclaredField(ShadowConstants.CLASS_HANDLER_DATA_FIELD_NAME)
                    .apply { isAccessible = true }.set(it, CloudMessaging())
            }
        }
    }
}
