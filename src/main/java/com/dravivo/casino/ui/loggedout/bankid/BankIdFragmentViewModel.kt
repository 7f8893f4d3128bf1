/*
 * Backs the BankID screen; cookie setup is delegated to the injected tracking cookie writer.
 */
package com.dravivo.casino.ui.loggedout.bankid

import androidx.lifecycle.ViewModel
import app.tracking.api.ExtendedEventListener
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse
import app.casino.tracking.KazumoTrackingCookieWriter as TrackingCookieWriter

class BankIdFragmentViewModel(
    private val trackingManager: ExtendedEventListener,
    private val setWebViewTrackingIdCookieUseCase: TrackingCookieWriter,
) : ViewModel() {
    /**
     * Called on each onViewCreated, so recreating the view writes the cookie again.
     */
    fun setTrackingCookie() {
        setWebViewTrackingIdCookieUseCase.setTrackingCookie()
    }

    fun onRegistered(response: WebsiteRegisteredResponse) {
    }
}
