package com.fennevia.v2.mandirHome.utils

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.viewpager2.widget.ViewPager2

class ZoomInTransformer : ViewPager2.PageTransformer {
    private val MIN_SCALE = 0.85f
    private val MIN_ALPHA = 0.5f

    @RequiresApi(Build.VERSION_CODES.HONEYCOMB)
    override fun transformPage(page: View, position: Float) {
        // Off-screen pages are hidden; pages within one width scale between 0.85 and 1 and fade
        // between 0.5 and 1 alpha.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.alpha = 0f
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            val scaleFactor = MIN_SCALE.coerceAtLeast(1 - Math.abs(position)) // 0.85 <-> 1
            page.scaleX = scaleFactor  // 0.85 <-> 1
            page.scaleY = scaleFactor

            // Fade the page relative to its size.
            page.alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.alpha = 0f
        }
        // At rest positions pages are forced to full size and opacity, so a neighbour at exactly
        // ±1 shows unshrunk and opaque.
        if (position == 0f || position == 1f || position == -1f) {
            page.scaleX = 1f
            page.scaleY = 1f
            page.alpha = 1f
        }
    }
}
