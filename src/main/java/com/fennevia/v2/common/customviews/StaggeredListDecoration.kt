package com.fennevia.v2.common.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves an even gap around every item of a grid or staggered list, so neighbouring cells sit apart.
 */
class StaggeredListDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (4 * view.resources.displayMetrics.density).toInt()
        outRect.set(space, space, space, space)
    }
}
