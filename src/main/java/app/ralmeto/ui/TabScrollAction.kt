/*
 * Both functions look up a tab's recorded x offset, truncate it to an Int, clamp negatives to 0
 * and scroll there. If no offset is stored for the index, they return without scrolling.
 * runTabScroll always animates to the target.
 */
package app.ralmeto.ui

import androidx.compose.foundation.ScrollState
import kotlin.math.abs

internal suspend inline fun runTabScroll(
    tabPositions: Map<Int, Float>,
    tabIndex: Int,
    scrollState: ScrollState
) {
    val targetOffset = tabPositions[tabIndex] ?: return
    val target = targetOffset.toInt()
    scrollState.animateScrollTo(if (target < 0) 0 else target)
}

internal suspend inline fun runTabScrollIfFar(
    tabPositions: Map<Int, Float>,
    tabIndex: Int,
    scrollState: ScrollState
) {
    val targetOffset = tabPositions[tabIndex] ?: return
    var target = targetOffset.toInt()
    if (target < 0) {
        target = 0
    }

    // Jump only when the tab is noticeably away from the current scroll position
    if (abs(scrollState.value - target) > 8) {
        // For example, a scroll value of 100 with a target of 105 differs by 5, so nothing moves.
        // A target of 120 jumps without animation.
        scrollState.scrollTo(target)
    }
}
