/*
 * Handles one gesture: it waits for a down and then reads pointer events on the Initial pass,
 * skipping consumed ones. The first unconsumed event decides whether a swipe is reported, and the
 * loop stops there either way, so there is at most one report per gesture. A report carries the
 * filter row details, the shared swipe counter after it is incremented, and the swiped share of
 * the row width. The caller feeds the returned total back in on the next gesture, so the distance
 * builds up across gestures.
 */
package app.ui3

import analytics4.EventAction
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.dp
import app.flow4.BottomSheetTracker
import app.music.model.GodPlaylist
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlin.math.abs

/**
 * Handles one gesture on the filter row: once the first unconsumed move is more than 40px
 * away horizontally from the down position, the swipe is counted and reported.
 * Returns the swipe distance accumulated so far.
 */
internal suspend fun AwaitPointerEventScope.filterSwipe(
    filters: List<GodPlaylist>,
    analytics: BottomSheetTracker,
    selectedFilter: String?,
    swipeCount: MutableIntState,
    swipedDistance: Float,
): Float {
    var totalSwipeDistance = swipedDistance
    // Only the down position's x is kept; vertical movement never counts toward a swipe.
    val previousX = awaitFirstDown().position.x
    var event = awaitPointerEvent(PointerEventPass.Initial)

    while (true) {
        // An event with no changes ends the gesture and returns the total unchanged.
        val change = event.changes.firstOrNull() ?: return totalSwipeDistance
        val currentX = change.position.x

        // A consumed change is skipped, and the next event is still measured against the original
        // down x.
        if (change.isConsumed) {
            event = awaitPointerEvent(PointerEventPass.Initial)
            continue
        }

        val deltaX = currentX - previousX

        // A move of 40px or less in either direction ends the gesture without counting or
        // reporting anything.
        if (abs(deltaX) > 40f) {
            // The shared counter is incremented before the report, so SWIPE_COUNT includes this
            // swipe.
            swipeCount.intValue += 1
            totalSwipeDistance += abs(deltaX)

            val direction = if (deltaX < 0) "left" else "right"
            // A null or unknown selected filter falls back to index 0.
            var currentIndex = filters.indexOfFirst { it.id == selectedFilter }
                .takeIf { it >= 0 } ?: 0

            // Share of the whole filter row swiped so far, in percent
            val totalWidth = (filters.size * 64.dp.toPx()).coerceAtLeast(1f)
            // Each filter counts as 64dp, and the width is at least 1px so an empty list does not
            // divide by zero. For example, 5 filters at 2x density give 640px, and a total of
            // 320px gives 50. Values are clamped to 0..100.
            val swipePercentage = (totalSwipeDistance / totalWidth * 100).toInt().coerceIn(0, 100)

            // When the list is empty, the element name is "Default".
            val currentFilter = filters.getOrNull(currentIndex)?.name ?: "Default"
            val filterDetails = buildPlaylistTabsJson(filters)
            // This is 1 or 0 for whether a filter is selected, not a count of filters.
            val filtersSelected = if (selectedFilter != null) 1 else 0
            val swipes = swipeCount.intValue

            val properties = buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_NAME, currentFilter)
                put(EventProperty.ELEMENT_POSITION, currentIndex.toString())
                put(EventProperty.SECTION_NAME, "Filters")
                put(EventProperty.SECTION_POSITION, "2")
                put(EventProperty.CURRENT_SCREEN, "MusicL1")
                // The previous screen is added only when the tracker has one.
                analytics.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                if (filterDetails != null) {
                    put(EventProperty.FILTER_DETAILS, filterDetails)
                }
                put(EventProperty.FILTERS_SELECTED, filtersSelected.toString())
                put(EventProperty.SWIPE_DIRECTION, direction)
                put(EventProperty.SWIPE_COUNT, swipes.toString())
                put(EventProperty.SWIPE_PERCENTAGE, "$swipePercentage%")
            }
            analytics.tracker.trackWidget(ScreenName.MUSIC_L1, Widget.FILTER, Action.SWIPE, properties)
        }
        // The loop ends after the first unconsumed event, whether or not it passed the threshold.
        break
    }
    return totalSwipeDistance
}
