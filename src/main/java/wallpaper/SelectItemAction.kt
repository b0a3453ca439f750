/*
 * Reacts to a tap on a filter. Tapping the filter that is already selected reports it with its
 * 1-based position and total card count. Tapping a different filter stores a pending click,
 * advances the pager, records the current time and clears the item list. Both paths then ask the
 * view model to select the filter.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import androidx.compose.runtime.MutableState
import app.wallpaper.network.WallpaperFilter
import app.wallpaper2.WallpaperScreenState
import app.wallpaper2.WallpaperScreenViewModel
import app.inapp.support.CommonHelpers
import kotlin.time.TimeSource

/**
 * Handles a click on a filter item.
 */
internal class SelectItemAction(
    private val item: WallpaperFilter,
    private val navigator: AnalyticsTracker,
    private val selectionHandler: WallpaperScreenViewModel,
    private val wallpapersState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
    private val pagerLauncher: r2.y0_2,
    private val timestampState: MutableState<Any?>,
    private val itemsState: MutableState<Any?>
) : Function0<Unit> {

    override fun invoke() {
        val category = item.title
        // indexOf gives -1 when the item is not among the filters, so index is then 0, and the
        // first filter gets 1.
        val index = (wallpapersState.value as WallpaperScreenState).filters.indexOf(item) + 1
        val filterId = item.filterId

        if (filterId == (wallpapersState.value as WallpaperScreenState).selectedFilterId) {
            val count = (wallpapersState.value as WallpaperScreenState).sections

            // Counts every card in every section, so sections holding 3 and 5 cards give 8, and an
            // empty list gives 0.
            val totalCount = count.sumOf { it.cards.size }
            navigator.trackCategoryFilter(
                category = category,
                index = index,
                totalCount = totalCount,
                filterId = filterId
            )
        } else {
            selectedState.value = PendingFilterClick(filterId, category, index)
            CommonHelpers.advance(pagerLauncher as r2.f1_2, 1)
            timestampState.value = TimeSource.Monotonic.markNow()
            itemsState.value = emptyList<Any?>()
        }
        selectionHandler.selectFilter(filterId)
    }
}
