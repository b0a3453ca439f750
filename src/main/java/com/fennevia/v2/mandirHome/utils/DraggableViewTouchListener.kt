package com.fennevia.v2.mandirHome.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Drags the view by the finger's offset from its down point, added to the view's position at that
 * point; a touch shorter than 500 ms that stays within the touch slop counts as a click.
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
    private var viewStartX = initialX
    private var viewStartY = initialY
    private var debouncedClickJob: Job? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchY = event.rawY
                initialTouchX = event.rawX
                viewStartX = v.x
                viewStartY = v.y
                onDragStateChanged?.invoke(true)
                touchDownTime = System.currentTimeMillis()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Duration 0 moves the view at once so it tracks the finger without lag.
                v.animate()
                    .x(event.rawX - initialTouchX + viewStartX)
                    .y(event.rawY - initialTouchY + viewStartY)
                    .setDuration(0)
                    .start()
                return true
            }
            MotionEvent.ACTION_UP -> {
                onDragStateChanged?.invoke(false)
                // While a click job is pending, further short taps are ignored; the job clears
                // itself 1000 ms after firing, so at most one click per second.
                if (debouncedClickJob == null) {
                    // Elapsed time and movement are both checked, so a quick drag beyond the
                    // touch slop does not fire onClicked.
                    val touchSlop = ViewConfiguration.get(v.context).scaledTouchSlop
                    val isTouchShort = System.currentTimeMillis() - touchDownTime < 500 &&
                        abs(event.rawX - initialTouchX) < touchSlop &&
                        abs(event.rawY - initialTouchY) < touchSlop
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
            MotionEvent.ACTION_CANCEL -> {
                onDragStateChanged?.invoke(false)
                return true
            }
            else -> {
                // Other actions are not consumed.
                return false
            }
        }
    }
}
