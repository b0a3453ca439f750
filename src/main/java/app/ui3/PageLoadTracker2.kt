/*
 * Reports how the first page load of a paged list ended, measuring time from a start timestamp
 * supplied by the caller. The caller calls track as the paging refresh state changes. A successful
 * load is reported only once, guarded by the shared loading flag, and a failed one is reported
 * with its error message.
 */
package app.ui3

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.flow4.MusicL2Tracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.datetime.Clock

class PageLoadTracker2(
    val repository: LazyPagingItems<*>,
    val loadingFlag: MutableState<Boolean>,
    val startTime: Long,
    val analytics: MusicL2Tracker,
    val categoryState: State<String?>
) {
    fun track() {
        // Only the refresh state is read, so append and prepend loads never produce events, and
        // the Loading state is ignored.
        val state = repository.loadState.refresh
        when (state) {
            is LoadState.NotLoading -> if (!loadingFlag.value) {
                // The flag is set before sending, so later calls in the NotLoading state skip the
                // impression; resetting it to false re-arms it.
                loadingFlag.value = true
                // Elapsed time is wall-clock epoch millis minus startTime, e.g. a start of 1000
                // and a now of 1850 give 850.
                val loadMs = Clock.System.now().toEpochMilliseconds() - startTime
                val category = categoryState.value
                analytics.tracker.trackEvent(
                    ScreenName.MUSIC_L2,
                    Widget.PAGE,
                    Action.IMPRESSION,
                    buildMap {
                        put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                        put(EventProperty.ELEMENT_TYPE, "Impression")
                        put(EventProperty.ELEMENT_NAME, "Page")
                        put(EventProperty.SECTION_NAME, "Page")
                        put(EventProperty.CURRENT_SCREEN, "MusicL2")
                        analytics.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                        category?.let { put(EventProperty.CATEGORY_DETAILS, it) }
                        put(EventProperty.PAGE_LOAD_TIME_MS, loadMs)
                    }
                )
            }
            is LoadState.Error -> {
                // This branch has no guard, so each call made while refresh is in error sends
                // another failed event.
                val loadMs = Clock.System.now().toEpochMilliseconds() - startTime
                val category = categoryState.value
                val message = state.error.message
                analytics.tracker.trackEvent(
                    ScreenName.MUSIC_L2,
                    Widget.PAGE,
                    Action.FAILED,
                    buildMap {
                        put(EventProperty.ACTION_TYPE, Action.FAILED.value)
                        put(EventProperty.ELEMENT_TYPE, "Page_Load")
                        put(EventProperty.ELEMENT_NAME, "Page")
                        put(EventProperty.SECTION_NAME, "Page")
                        put(EventProperty.CURRENT_SCREEN, "MusicL2")
                        analytics.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                        category?.let { put(EventProperty.CATEGORY_DETAILS, it) }
                        // A null error message leaves out the failure reason, just as category is
                        // sent only when the state holds a value.
                        message?.let { put(EventProperty.FAILURE_REASON, it) }
                        put(EventProperty.PAGE_LOAD_TIME_MS, loadMs)
                    }
                )
            }
            else -> {}
        }
    }
}
