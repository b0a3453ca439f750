/*
 * Smoothly scrolls a vertical list so the target item's top lines up with the list's top.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class BannerSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
