/*
 * Its constructor arguments are stored untyped, and each branch of emit casts extra, source,
 * target and the emitted value to the types that branch needs. A mismatched combination therefore
 * fails with a ClassCastException on the first emission rather than at construction.
 */
package app.puja2

import analytics4.EventAction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.flow.FlowCollector
import analytics.puja.PujaEventTracker
import puja.payload.TabItem
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel

/**
 * Collector shared by the Puja listing flows; [kind] selects the behaviour:
 * 0 logs the filter result, 1 loads the next page, any other value syncs the selected tab.
 */
class PujaEventCollector(
    private val enabled: Boolean,
    private val extra: Any?,
    private val source: Any?,
    private val target: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

  /**
   * Pagination shortcut that places tracker in extra, state in source and filter in target, with
   * kind 1.
   */
  constructor(
      state: CheckoutSuccessState,
      enabled: Boolean,
      filter: PujaViewModel,
      tracker: PujaEventTracker,
  ) : this(enabled, tracker, state, filter, 1)

  /**
   * The casts to State<List<TabItem>> and MutableState<Boolean> check only the outer type at
   * runtime; the generic arguments are unchecked.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val resultCount = (value as Number).toInt()
        // target is cast before the enabled check, so it must be a PujaViewModel even when
        // tracking is off; a null source counts as zero selected filters.
        val filter = target as PujaViewModel
        if (enabled) {
          val tracker = extra as PujaEventTracker
          val state = source as CheckoutSuccessState?
          val totalFilters = state?.selectedFilters?.size ?: 0
          val filterDetails = filter.selectedFilterEntries
          val filterCategory = filter.selectedFilterKeys
          tracker.tracker.trackWidget(
              screen = ScreenName.PUJA_L1,
              widget = Widget.FILTER,
              action = Action.SUCCESS,
              properties =
                  buildMap<EventProperty, Any> {
                    put(EventProperty.ACTION_TYPE, EventAction.FILTERED.value)
                    put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                    put(EventProperty.ELEMENT_NAME, "Filter")
                    put(EventProperty.ELEMENT_POSITION, "0")
                    put(EventProperty.SECTION_NAME, "Filters")
                    put(EventProperty.SECTION_POSITION, "1")
                    put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                    put(EventProperty.TOTAL_FILTERS_SELECTED, totalFilters.toString())
                    put(EventProperty.FILTER_POSITION, "0")
                    // An empty category selection is reported as all, and a result count of zero
                    // or less is reported as no_results.
                    put(EventProperty.FILTER_CATEGORY, filterCategory.ifBlank { "all" })
                    put(EventProperty.RESULT_COUNT, resultCount.toString())
                    put(
                        EventProperty.RESULT_STATE,
                        if (resultCount > 0) "results_found" else "no_results",
                    )
                    put(
                        EventProperty.FILTER_DETAILS,
                        PujaEventTracker.parseFilterDetails(filterDetails),
                    )
                  },
          )
        }
      }

      1 -> {
        val hasMore = value as Boolean
        val filter = target as PujaViewModel
        if (hasMore) {
          val state = source as CheckoutSuccessState
          // Loading is skipped while a page load or filter load is in flight, or after the last
          // page, so repeated true emissions do not start duplicate loads.
          if (!state.isLoadingMore &&
              !state.isLastPage &&
              !state.isFilterLoading) {
            if (enabled) {
              val tracker = extra as PujaEventTracker
              val cardCount = filter.storeItemCount()
              // Reports the page about to load, e.g. currentPage 2 gives PAGINATION_NUMBER 3; the
              // same store item count fills both card-count properties.
              val pageNumber = filter.currentPage + 1
              tracker.tracker.trackWidget(
                  screen = ScreenName.PUJA_L1,
                  widget = Widget.PAGE,
                  action = Action.INTERACTION,
                  properties =
                      mapOf(
                          EventProperty.ACTION_TYPE to EventAction.VIEWED.value,
                          EventProperty.ELEMENT_TYPE to "Pagination",
                          EventProperty.CURRENT_SCREEN to "Puja_L1",
                          EventProperty.PAGINATION_NUMBER to pageNumber.toString(),
                          EventProperty.CARDS_LOADED_COUNT to cardCount.toString(),
                          EventProperty.TOTAL_CARDS_LOADED to cardCount.toString(),
                      ),
              )
            }
            // The load runs whether or not tracking is enabled.
            filter.loadMore()
          }
        }
      }

      else -> {
        val scrollIndex = (value as Number).toInt()
        val tabs = source as State<List<TabItem>>
        // Tab sync is skipped when disabled, while the flag in extra is true, or when there are no
        // tabs. Tabs with a negative scrollIndex never match. With tab starts 0, 4 and 9, a
        // scrollIndex of 6 selects tab 1, and if no tab start is at or before the index, tab 0 is
        // selected.
        if (enabled && !(extra as MutableState<Boolean>).value && tabs.value.isNotEmpty()) {
          // Last tab whose start position has already been scrolled past
          val tabIndex =
              tabs.value.indexOfLast { it.scrollIndex >= 0 && it.scrollIndex <= scrollIndex }
          (target as MutableIntState).intValue = if (tabIndex >= 0) tabIndex else 0
        }
      }
    }
  }
}
