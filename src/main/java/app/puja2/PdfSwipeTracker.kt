/*
 * Watches nested scrolling in a PDF view and reports page swipes to an optional tracker, keeping
 * its progress in caller-supplied Compose state. onPostScroll records direction, accumulates a
 * clamped offset and, on leftover upward scroll, marks the swipe active and snapshots the offset
 * as its extent; onPostFling then bumps the shared page counter and sends the event. Neither
 * callback consumes anything, so parent scrolling is unaffected.
 */
package app.puja2

import analytics.puja.PdfScreenTracker
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class PdfSwipeTracker(
    private val swipeDirection: MutableState<String>,
    private val scrollOffset: MutableState<Float>,
    private val swipeActive: MutableState<Boolean>,
    private val swipeExtent: MutableState<Float>,
    private val tracker: PdfScreenTracker?,
    private val url: String,
    private val title: String,
    private val pageState: MutableIntState,
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val dx = consumed.y
        if (dx != 0f) {
            // Negative vertical delta is labelled "up" and positive "down". scrollOffset grows
            // as dx goes negative and is clamped so it never drops below 0.
            swipeDirection.value = if (dx < 0f) {
                "up"
            } else {
                "down"
            }
            scrollOffset.value = (scrollOffset.value - dx).coerceAtLeast(0f)
        }

        val availableDx = available.y
        // Runs only when unconsumed scroll remains in the negative direction and the consumed
        // delta was not positive; the snapshot taken here becomes the denominator used in
        // onPostFling.
        if (availableDx < 0f && dx <= 0f) {
            swipeActive.value = true
            swipeExtent.value = scrollOffset.value
        }

        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val vx = consumed.y
        val vy = available.y
        if (vx != 0f || vy != 0f) {
            // The counter is incremented before tracking, so swipeCount reports the count
            // including this fling.
            pageState.intValue += 1
            // Example: offset 150 with extent 300 gives 50; without an active swipe or with zero
            // extent the value is -1, which also avoids dividing by zero.
            val percent = if (swipeActive.value && swipeExtent.value > 0f) {
                val rawPercent = ((scrollOffset.value / swipeExtent.value) * 100).toInt()
                rawPercent.coerceIn(0, 100)
            } else {
                -1
            }
            tracker?.trackPageSwiped(
                details = "{url: $url, title: $title}",
                swipeDirection = swipeDirection.value,
                swipeCount = pageState.intValue,
                swipePercentage = percent.toString(),
            )
        }

        return Velocity.Zero
    }
}
