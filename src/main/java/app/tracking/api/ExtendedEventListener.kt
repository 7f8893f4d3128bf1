package app.tracking.api

interface ExtendedEventListener : WebsiteEventListener {
    /**
     * Accepts zero or more listeners, received as an array.
     */
    fun dispatchEvents(vararg events: WebsiteEventListener)
}
