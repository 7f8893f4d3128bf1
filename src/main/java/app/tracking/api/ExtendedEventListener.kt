package app.tracking.api

interface ExtendedEventListener : WebsiteEventListener {
    /**
     * Accepts zero or more listeners, received as an array.
     */
    fun addTrackers(vararg trackers: WebsiteEventListener)

    /**
     * Updater events; empty by default, like the optional website events.
     */
    fun trackUpdateFound() {}
    fun trackUpdateSkipped() {}
    fun trackSideloadUpdateDownloaded() {}
    fun trackMandatoryUpdateDismissed() {}
}
