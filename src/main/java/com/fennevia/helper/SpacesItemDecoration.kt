/*
 * RecyclerView decoration that gives each item fixed left, right and bottom offsets and no top
 * gap.
 */
package com.fennevia.helper

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(
    private val left: Int,
    val right: Int,
    val bottom: Int
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        // Both branches set top to 0, so the first item gets the same offsets as every other item.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = 0
        } else {
            outRect.top = 0
        }
    }

}
