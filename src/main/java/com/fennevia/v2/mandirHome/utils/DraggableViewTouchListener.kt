package com.fennevia.v2.mandirHome.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Drags the view by the finger's offset from its down point, added to initialX/initialY; a touch
 * shorter than 500 ms counts as a click.
 */
class DraggableViewTouchListener(
    private val initialX: Float,
    private val initialY: Float,
    private val onDragStateChanged: ((dragged: Boolean) -> Unit)? = null,
    private val onClicked: (() -> Unit)? = null
) :
    View.OnTouchListener {
    private var initialTouchY = 0f
    private var initialTouchX = 0f
    private var touchDownTime: Long = 0
    private var debouncedClickJob: Job? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchY = event.rawY
                initialTouchX = event.rawX
                onDragStateChanged?.invoke(true)
                touchDownTime = System.currentTimeMillis()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Duration 0 moves the view at once so it tracks the finger without lag.
                v.animate()
                    .x(event.rawX - initialTouchX + initialX)
                    .y(event.rawY - initialTouchY + initialY)
                    .setDuration(0)
                    .start()
                return true
            }
            MotionEvent.ACTION_UP -> {
                onDragStateChanged?.invoke(false)
                // While a click job is pending, further short taps are ignored; the job clears
                // itself 1000 ms after firing, so at most one click per second.
                if (debouncedClickJob == null) {
                    // Only elapsed time is checked, so a quick drag under 500 ms also fires
                    // onClicked.
                    val isTouchShort = System.currentTimeMillis() - touchDownTime < 500
                    if (isTouchShort) {
                        debouncedClickJob =
                            CoroutineScope(Dispatchers.Main).launch {
                                onClicked?.invoke()
                                delay(1000)
                                debouncedClickJob = null
                            }
                    }
                }
                return true
            }
            else -> {
                // Other actions, such as ACTION_CANCEL, are not consumed and do not report the
                // drag as ended.
                return false
            }
        }
    }
}
