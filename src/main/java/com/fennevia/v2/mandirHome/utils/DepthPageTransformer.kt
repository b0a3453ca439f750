package com.fennevia.v2.mandirHome.utils

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Pages are moved vertically here: the incoming page (0,1] is shifted up by its own height times
 * position and fades out as it goes.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {
    private val MIN_SCALE = 1f
    @RequiresApi(Build.VERSION_CODES.HONEYCOMB)
    override fun transformPage(view: View, position: Float) {

        // Holds the page height, since the shift is along Y.
        val pageWidth = view.height

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0f
        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            view.alpha = 1f
            // Resets values left over from the (0,1] branch so a page that crosses to the left
            // shows at full size and place.
            view.translationY = 0f
            view.scaleX = 1f
            view.scaleY = 1f
        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.alpha = 1f - position

            // Counteract the default slide transition
            view.translationY = pageWidth * -position
            // Scale the page down (between MIN_SCALE and 1)
            val scaleFactor =
                (MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position)))
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }
}
