/*
 * A smooth scroller that lines up its target item with the start edge on horizontal scrolls.
 */
package com.fennevia.v2.musicplayer.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class AudioTypesSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
