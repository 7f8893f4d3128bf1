/*
 * Reports a pinch to the ScaleListener given to setListener. Two-finger events are intercepted and
 * passed to a ScaleGestureDetector. Its callback records each scale factor and calls the listener
 * at gesture end only if the final factor is higher than the last one recorded.
 */
package com.dravivo.common.ui.view.viewgroup

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import gestures.ScaleListener

class ScaleGestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val gestureDetector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.OnScaleGestureListener {
            // Holds the factor from the latest onScale call. It starts at 0 and is not reset
            // between gestures.
            private var previousScale = 0.0f

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean =
                true

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                previousScale = detector.scaleFactor
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                // For example, if the last onScale saw 1.05 and the gesture ends at 1.10, the
                // listener fires; ending at 1.05 or lower does not.
                if (detector.scaleFactor > previousScale) {
                    listener?.onScale()
                }
            }
        })

    /**
     * Stays null until setListener is called, so gestures before then notify no one.
     */
    private var listener: ScaleListener? = null

    fun setListener(listener: ScaleListener) {
        this.listener = listener
    }

    // Only two-finger gestures are taken away from the children
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        event.pointerCount == 2

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureDetector.onTouchEvent(event)
}
