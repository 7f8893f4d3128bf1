package event

/**
 * A value that is handed out once: a LiveData that replays its last value to a new observer does not
 * repeat a one-shot action.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content the first time and null afterwards.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
