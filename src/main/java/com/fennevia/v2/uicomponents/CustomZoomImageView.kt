package com.fennevia.v2.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The zoomable image of GenericFullScreenImageFragment's layout (written from its one caller, which
 * uses it as an ImageView): a pinch scales the image about the pinch's focus, from its own size up
 * to four times it.
 */
class CustomZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            pivotX = detector.focusX
            pivotY = detector.focusY
            scaleX = (scaleX * detector.scaleFactor).coerceIn(1f, 4f)
            scaleY = scaleX
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }
}
