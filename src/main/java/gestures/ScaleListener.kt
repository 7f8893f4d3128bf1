package gestures

/**
 * Told when a two-finger gesture ends zoomed in.
 */
interface ScaleListener {
    fun onScale()
}
