/*
 * Sizes an ImageView from a "WIDTHxHEIGHT" dp string, falling back to 20x20 dp.
 */
package com.fennevia.v2.mandirHome.avatars

import android.widget.ImageView
import com.fennevia.v2.common.convertDpToPixel

fun setViewDimensions(dimensions: String, lav: ImageView?, fragment: GodAvatarListFragment) {
    val dim =
        if (dimensions.isNotEmpty() && dimensions.contains("x"))
            // For example, "40x60" gives 40 and 60; any parts after the second are ignored.
            dimensions.split("x")
        else
            listOf("20", "20")

    lav?.layoutParams?.width = (dim[0].toInt()).convertDpToPixel(fragment.metrics)
    lav?.layoutParams?.height = (dim[1].toInt()).convertDpToPixel(fragment.metrics)
    lav?.requestLayout()
}
