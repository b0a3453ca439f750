/*
 * Turns gestures into two Listener callbacks: vertical scroll distance and single tap. setListener
 * must run before any tap arrives, because onSingleTapUp uses the listener without a null check.
 */
package com.fennevia.helper

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class SimpleGestureListener : GestureDetector.SimpleOnGestureListener() {

    interface Listener{
        fun onSingleTapConfirmed()
        fun onScrollVertical(y: Float)
    }

    private var mListener: Listener? = null

    companion object {
        private const val TAG = "SimpleGestureListener"
    }

    /**
     * Returning true here makes GestureDetector keep delivering the scroll and tap events that
     * follow.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {

        if (mListener == null) {
            return true
        }

        // Skips moves of one pixel or less; distanceY is previous minus current y, so a finger
        // moving from 200 to 195 gives 5.
        if (abs(distanceY)>1) {
            mListener!!.onScrollVertical(distanceY)
        }

        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        mListener!!.onSingleTapConfirmed()
        return super.onSingleTapUp(e)
    }

    fun setListener(mListener: Listener) {
        this.mListener = mListener
    }
}
