/*
 * Forwards the sign-up screen's tracking work to injected collaborators and keeps no state of its
 * own.
 */
package com.dravivo.casino.ui.loggedout.signup

import androidx.lifecycle.ViewModel
import app.casino.tracking.KazumoTrackingCookieWriter as TrackingCookieWriter
import app.tracking.api.ExtendedEventListener
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse

class SignUpFragmentViewModel(
    private val trackingManager: ExtendedEventListener,
    private val setWebViewTrackingIdCookieUseCase: TrackingCookieWriter
) : ViewModel() {

    fun trackRegistration(response: WebsiteRegisteredResponse) {
        trackingManager.onRegistered(response)
    }

    /**
     * The fragment calls this before it loads the sign-up page.
     */
    fun setTrackingIdCookie() {
        setWebViewTrackingIdCookieUseCase.setTrackingCookie()
    }
}
