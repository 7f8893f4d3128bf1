package app.tracking.api

interface ExtendedEventListener : WebsiteEventListener {
    /**
     * Accepts zero or more listeners, received as an array.
     */
    fun dispatchEvents(vararg events: WebsiteEventListener)

    /**
     * Updater events; empty by default, like the optional website events.
     */
    fun trackUpdateFound() {}
    fun trackUpdateSkipped() {}
    fun trackSideloadUpdateDownloaded() {}
    fun trackMandatoryUpdateDismissed() {}
    fun onRestart() {}
}
