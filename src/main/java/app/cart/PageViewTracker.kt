/*
 * Reports one analytics event per track call for a page load. It measures the time since
 * startMark, suspends until flowSource holds a non-null value, then chooses the event by the type
 * of loadResult. With a selected filter it reports that filter, its position in the filter group
 * and the number of store cards. Otherwise it reports load success with the timing, or failure for
 * ErrorState.
 */
package app.cart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.analytics2.TeltazaAnalytics
import app.widgets.OfferingsFilterGroup
import app.widgets.StoreCardWidget
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.first
import na.ActivePlayerState
import na.ErrorState
import androidx.paging.LoadState
import oa.DarshanList

private class PageViewTracker(
    private val startMark: TimeSource.Monotonic.ValueTimeMark,
    private val loadResult: LoadState,
    private val itemSource: DarshanList,
    private val trackingContext: TeltazaAnalytics,
    private val previousScreen: String,
    private val flowSource: MutableState<String?>,
    private val selectedFilter: State<String?>,
    private val filterGroup: State<OfferingsFilterGroup?>,
) {
    private var loadTimeMs = 0L

    suspend fun track() {
        // Measured before the wait, so the reported time does not include the time spent waiting
        // on flowSource.
        loadTimeMs = startMark.elapsedNow().inWholeMilliseconds
        // Suspend until the observed state is ready before reporting
        snapshotFlow { flowSource.value }.first { it != null }

        when (loadResult) {
            is ActivePlayerState -> {
                val selected = selectedFilter.value
                if (selected != null) {
                    val filter = filterGroup.value?.filters?.find {
                        it.apiValue == selected
                    }
                    // Position stays null when no filter matches, and takeIf drops a -1 from
                    // indexOf.
                    val position = filter?.let { found ->
                        filterGroup.value?.filters?.indexOf(found)?.takeIf { it >= 0 }
                    }
                    // No matching filter gives an empty details string.
                    val details = filter?.toJson(position)?.toString().orEmpty()
                    // Counts only StoreCardWidget entries; for example, 10 items of which 4 are
                    // cards gives 4.
                    val count = (0 until itemSource.itemCount).count {
                        itemSource.peek(it) is StoreCardWidget
                    }
                    trackingContext.trackFilterSelected(
                        previousScreen = previousScreen,
                        filterSelected = selected,
                        filterDetails = details,
                        filterPosition = position,
                        resultCount = count,
                    )
                } else {
                    // Reached only when no filter is selected.
                    trackingContext.trackPageLoadSuccess(loadTimeMs, previousScreen)
                }
            }
            is ErrorState -> {
                trackingContext.trackPageLoadFailed(previousScreen)
            }
            else -> {}
        }
    }
}
