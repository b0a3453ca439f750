/*
 * Turns list scroll updates into page-scroll tracking; each emission carries the last visible
 * index, the item count and a scrolling flag. Progress is kept in the IntRef fields so it persists
 * across emissions. Until the first real scroll, the collector only records a baseline position.
 * After that, whenever the last visible index passes entries of visibleIndices beyond the last
 * reported one, it bumps the swipe count, publishes it and the direction to the Compose states,
 * and sends a PUJA_L1 or PUJA_L2 swipe event chosen by screenId.
 */
package app.puja2

import analytics4.EventAction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import analytics.puja.PujaEventTracker
import analytics.puja.PujaEventTracker2
import puja.payload.TabItem
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import app.payload2.L2StoreCard as StoreCard
import scrollstate.CartListState

class SwipeEventCollector(
    private val lastIndex: Ref.IntRef,
    private val initialIndex: Ref.IntRef,
    private val lastScrollPosition: Ref.IntRef,
    private val visibleIndices: Set<Int>,
    private val swipeCount: Ref.IntRef,
    private val screenId: String?,
    private val l1Tracker: PujaEventTracker,
    private val filter: PujaViewModel,
    private val store: CtaMetaData?,
    private val productState: CheckoutSuccessState?,
    private val l2Tracker: PujaEventTracker2,
    private val isLoading: MutableState<Boolean>,
    private val pageSink: MutableIntState,
    private val swipeDirection: MutableState<String>,
    private val tabs: MutableState<List<TabItem>>,
    private val tabPager: MutableIntState,
) : FlowCollector<CartListState> {
  override suspend fun emit(value: CartListState) {
    // The three components are cast to Int, Int and Boolean, and any other type throws.
    val lastVisible = value.first as Int
    val itemCount = value.second as Int
    val scrolling = value.third as Boolean
    val loading = isLoading.value
    // A negative lastIndex means tracking has not started: idle or loading updates only move the
    // baseline, while the first scrolling update that arrives while not loading seeds lastIndex
    // from that baseline and falls through.
    if (lastIndex.element < 0) {
      if (scrolling && !loading) {
        lastIndex.element = initialIndex.element
      } else {
        initialIndex.element = lastVisible
        lastScrollPosition.element = lastVisible
        return
      }
    }
    // Once started, updates arriving while isLoading is true change nothing, not even the stored
    // position.
    if (!loading) {
      // An unchanged position counts as down, and the position is stored before the threshold
      // check, so the next direction compares against this emission.
      val direction = if (lastVisible >= lastScrollPosition.element) "down" else "up"
      lastScrollPosition.element = lastVisible
      // Only entries above the last reported one and at or below lastVisible count, so each entry
      // is reported once and scrolling back up reports nothing. With visibleIndices 3, 6, 9 in
      // that iteration order, lastIndex 3 and lastVisible 10, the candidates are 6 and 9, so
      // lastIndex becomes 9 and swipeCount rises by one.
      val newVisible = visibleIndices.filter { it > lastIndex.element && it <= lastVisible }
      newVisible.lastOrNull()?.let { lastSeen ->
        lastIndex.element = lastSeen
        swipeCount.element = swipeCount.element + 1
        pageSink.intValue = swipeCount.element
        swipeDirection.value = direction
        // Any other screenId, including null, still updates the counters and states but sends no
        // event.
        when (screenId) {
          "puja-l1" -> {
            l1Tracker.tracker.trackWidget(
                screen = ScreenName.PUJA_L1,
                widget = Widget.PAGE,
                action = Action.SWIPE,
                properties =
                    buildMap<EventProperty, Any> {
                      put(EventProperty.ACTION_TYPE, EventAction.VERTICAL_SCROLLED.value)
                      put(EventProperty.ELEMENT_TYPE, "page_scroll")
                      put(EventProperty.ELEMENT_NAME, "page_scroll")
                      put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                      // The depth property carries the reached entry of visibleIndices, while the
                      // position properties carry the item count.
                      put(EventProperty.SCROLL_DEPTH_PERCENTAGE, lastSeen.toString())
                      put(EventProperty.SCROLL_DIRECTION, direction)
                      put(EventProperty.SWIPE_DIRECTION, direction)
                      put(EventProperty.MAX_CARD_POSITION_SEEN, itemCount.toString())
                      put(EventProperty.ELEMENT_POSITION, itemCount.toString())
                      put(EventProperty.VISIBLE_CARD_COUNT, filter.countCards().toString())
                      put(EventProperty.SWIPE_COUNT, swipeCount.element.toString())
                      put(
                          EventProperty.FILTER_DETAILS,
                          PujaEventTracker.parseFilterDetails(filter.selectedEntriesText),
                      )
                      put(EventProperty.FILTER_CATEGORY, filter.selectedKeys.ifBlank { "all" })
                      put(
                          EventProperty.TOTAL_FILTERS_SELECTED,
                          filter.selectedCount().toString(),
                      )
                    },
            )
          }

          "puja-l2" -> {
            val storeId = store?.storeId.orEmpty()
            // Missing store or card data falls back to empty strings instead of dropping the store
            // fields.
            val storeName =
                productState?.page?.items
                    ?.filterIsInstance<StoreCard>()
                    ?.firstOrNull()
                    ?.payload
                    ?.title
                    ?.text
                    .orEmpty()
            val storeDetails = mapOf("store_name" to storeName, "store_id" to storeId)
            // getOrNull keeps an out-of-range tabPager index from throwing, and an empty or blank
            // tab text leaves SELECTED_TAB out.
            val targetText = tabs.value.getOrNull(tabPager.intValue)?.text.orEmpty()
            // Tab names are trimmed, lowercased and comma-joined, e.g. " About " and "Reviews"
            // give about,reviews.
            val tabNames = tabs.value.joinToString(",") { it.text.trim().lowercase() }
            l2Tracker.tracker.trackWidget(
                screenName = ScreenName.PUJA_L2,
                widget = Widget.PAGE,
                action = Action.SWIPE,
                properties =
                    buildMap<EventProperty, Any> {
                      put(EventProperty.ACTION_TYPE, EventAction.VERTICAL_SCROLLED.value)
                      put(EventProperty.ELEMENT_TYPE, "page_scroll")
                      put(EventProperty.ELEMENT_NAME, "page_scroll")
                      put(EventProperty.ELEMENT_POSITION, itemCount.toString())
                      put(EventProperty.MAX_CARD_POSITION_SEEN, itemCount.toString())
                      put(EventProperty.SECTION_NAME, "Page")
                      put(EventProperty.SECTION_POSITION, "0")
                      put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                      put(EventProperty.STORE_ID, storeId)
                      put(EventProperty.SCROLL_DEPTH_PERCENTAGE, lastSeen.toString())
                      put(EventProperty.SCROLL_DIRECTION, direction)
                      put(EventProperty.SWIPE_DIRECTION, direction)
                      put(EventProperty.SWIPE_COUNT, swipeCount.element.toString())
                      if (storeDetails.isNotEmpty())
                          put(EventProperty.STORE_DETAILS, storeDetails)
                      if (targetText.isNotBlank())
                          put(EventProperty.SELECTED_TAB, targetText)
                      val tabDetails = PujaEventTracker2.buildTabDetails(tabNames)
                      // TAB_DETAILS is added only when buildTabDetails returns a non-null value.
                      if (tabDetails != null)
                          put(EventProperty.TAB_DETAILS, tabDetails)
                    },
            )
          }
        }
      }
    }
  }
}
