/*
 * Keeps a navigation drawer from taking touch gestures that are mostly vertical, so children that
 * scroll vertically keep them. Each touch-down clears the travel totals and records the start
 * point. Each move adds to those totals. When vertical travel is greater than horizontal, the
 * drawer does not intercept; otherwise DrawerLayout decides as usual.
 */
package com.fennevia.v2.menuNew.ui.screen

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

class LockableDrawerLayout : DrawerLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var xDistance = 0f
    private var yDistance = 0f
    private var lastX = 0f
    private var lastY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when (ev?.action) {
            MotionEvent.ACTION_DOWN -> { //reset
                yDistance = 0f
                xDistance = 0f
                lastX = ev.x
                lastY = ev.y
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val curY = ev.y
                // The totals add up the length of the whole path, not the net distance. For
                // example, moves of (+3, +4) and then (-3, 0) give x=6 and y=4, so DrawerLayout
                // still decides.
                xDistance += Math.abs(curX - lastX)
                yDistance += Math.abs(curY - lastY)
                lastX = curX
                lastY = curY
                // Leave mostly vertical gestures to the children
                if (yDistance > xDistance) {
                    false
                } else { super.onInterceptTouchEvent(ev) }
            }

            else -> { super.onInterceptTouchEvent(ev) }
        }
    }
}
