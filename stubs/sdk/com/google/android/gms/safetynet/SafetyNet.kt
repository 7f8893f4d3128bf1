// A stand-in for the Play services SafetyNet reCAPTCHA API, which no registry serves: the check
// passes at once and hands back a fresh token for the given site key.
package com.google.android.gms.safetynet

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object SafetyNet {
    @JvmStatic
    fun getClient(activity: Activity): SafetyNetClient = SafetyNetClient()
}

class SafetyNetClient {
    fun verifyWithRecaptcha(siteKey: String): Task<SafetyNetApi.RecaptchaTokenResponse> =
        Tasks.forResult(SafetyNetApi.RecaptchaTokenResponse("$siteKey:${UUID.randomUUID()}"))
}

interface SafetyNetApi {
    class RecaptchaTokenResponse(val tokenResult: String?)
}
