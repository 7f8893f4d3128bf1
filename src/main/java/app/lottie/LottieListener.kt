/*
 * Callbacks for animation loading, failure, frame rendering, looping and playback state changes.
 */
package app.lottie

interface LottieListener {
    fun onLoad()
    fun onLoadError()
    fun onError(throwable: Throwable)
    fun onRender(frame: Float)
    fun onFrame(frame: Float)
    fun onLoop(count: Int)
    fun onComplete()
    fun onPlay()
    fun onPause()
    fun onStop()
}
