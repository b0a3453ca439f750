package com.fennevia.v2.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * A LinearLayoutManager whose items share the list's whole length evenly (e.g. the user-property
 * chips of the referral screens fill one row): each item gets the available width (horizontal) or
 * height (vertical) divided by the item count, so the list never scrolls.
 */
class SpanningLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateLayoutParams(c, attrs))

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateLayoutParams(lp))

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        val layoutParams = generateDefaultLayoutParams()
        return super.checkLayoutParams(lp) &&
            layoutParams.width == lp.width && layoutParams.height == lp.height
    }

    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false

    private fun spanLayoutSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        val count = itemCount
        if (count <= 0) return layoutParams
        if (orientation == HORIZONTAL) {
            layoutParams.width = ((width - paddingLeft - paddingRight) / count.toDouble()).roundToInt()
        } else {
            layoutParams.height = ((height - paddingTop - paddingBottom) / count.toDouble()).roundToInt()
        }
        return layoutParams
    }
}
