/*
 * Lays out a RecyclerView linearly and runs an optional callback after each layout pass. It also
 * replaces the default smooth scroll with one that centers the target item. The nested scroller
 * computes the centering offset and a density-based scroll speed.
 */
package com.fennevia.v2.templetools.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {
    private var onRecyclerViewSettled: (() -> Unit)? = null

    constructor(context: Context, onRecyclerViewSettled: (() -> Unit)? = null) : super(context) {
        this.onRecyclerViewSettled = onRecyclerViewSettled
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean, onRecyclerViewSettled: (() -> Unit)? = null) : super(context, orientation, reverseLayout) {
        this.onRecyclerViewSettled = onRecyclerViewSettled
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int, onRecyclerViewSettled: (() -> Unit)? = null) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.onRecyclerViewSettled = onRecyclerViewSettled
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Runs after the superclass has placed the children, so the callback sees the laid-out
        // views. It fires on every layout pass, not only the first.
        this.onRecyclerViewSettled?.invoke()
    }


    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val context = recyclerView.context
        val smoothScroller = CenterSmoothScroller(context).also { it.targetPosition = position }
        startSmoothScroll(smoothScroller)
    }

    // Scrolls so that the target view ends up centered in the visible area
    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        private val MILLISECONDS_PER_INCH = 300f

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Box midpoint minus view midpoint, with snapPreference ignored. For example, box
            // 0..1000 and view 700..900 give 500 - 800 = -300, which moves the view 300 pixels
            // toward the start.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return displayMetrics?.let {
                // Milliseconds per pixel: at 420 dpi, 300 / 420 ≈ 0.71 ms. Without display
                // metrics, the superclass speed is used instead.
                MILLISECONDS_PER_INCH / it.densityDpi
            } ?: super.calculateSpeedPerPixel(displayMetrics)
        }
    }
}
