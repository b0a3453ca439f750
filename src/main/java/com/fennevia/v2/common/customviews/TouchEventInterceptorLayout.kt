/*
 * Wraps a FrameLayout so that after every touch event reaches its children, it asks its ancestors
 * not to intercept the gesture while enableScroll is true; the setter only changes that flag.
 */
package com.fennevia.v2.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchEventInterceptorLayout(
    context: Context,
    attributeSet: AttributeSet,
) : FrameLayout(context, attributeSet) {
    var enableScroll = true
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return try {
            // The request comes after super because a ViewGroup clears its disallow-intercept flag
            // when a new gesture starts, so it must be reapplied on every event.
            val returnValue = super.dispatchTouchEvent(ev)
            // Keep the parent from stealing the gesture while scrolling is enabled
            requestDisallowInterceptTouchEvent(enableScroll)
            returnValue
        } catch (e: Exception) {
            false
        }
    }

    fun setRequestDisallowInterceptTouchEvent(enableScroll: Boolean) {
        this.enableScroll = enableScroll
    }
}
