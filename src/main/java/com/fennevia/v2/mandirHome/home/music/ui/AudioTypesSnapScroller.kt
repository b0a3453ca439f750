/*
 * Smooth-scrolls a horizontal list so the target item ends aligned with the start edge.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class AudioTypesSnapScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
