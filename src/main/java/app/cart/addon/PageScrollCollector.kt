package app.cart.addon

import kotlinx.coroutines.flow.FlowCollector
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.jvm.internal.Ref
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import analytics.events.AddonEventTracker
import t1.ListState
import t1.PageRecord
import z90.JsonObject2

/**
 * Collects scroll progress from the list and fires a swipe event
 * each time the page reaches one of the given thresholds.
 */
class PageScrollCollector(
    private val currentPage: Ref.IntRef,
    private val lastOffset: Ref.IntRef,
    private val previousPercent: Ref.IntRef,
    private val thresholds: Set<Int>,
    private val swipeCount: Ref.IntRef,
    private val analytics: AddonEventTracker,
    private val cartItemCount: Int,
    private val cartDetails: JsonObject2?,
    private val storeDetails: JsonObject2?,
    private val viewModel: ListState
) : FlowCollector<Pair<Int, Boolean>> {

    /**
     * Each value is a scroll percentage paired with a flag; state lives in shared IntRefs so it
     * survives across emissions and is owned by the routine that created them.
     */
    override suspend fun emit(value: Pair<Int, Boolean>) {
        val (currentPercent, isProgrammatic) = value

        if (currentPage.element < 0) {
            // Not tracking yet: record the starting offset without firing an event
            if (isProgrammatic) {
                currentPage.element = lastOffset.element
            } else {
                lastOffset.element = currentPercent
                previousPercent.element = currentPercent
                return
            }
        }

        // Direction compares against the previous emission, so equal percentages count as "down".
        val swipeDirection = if (currentPercent >= previousPercent.element) "down" else "up"
        // Updated before the threshold check so direction stays correct even when no event fires.
        previousPercent.element = currentPercent

        // Pick a threshold above the last one fired that the page has now reached
        val threshold = thresholds.firstOrNull { th ->
            currentPage.element + 1 <= th && th <= currentPercent
        } ?: return

        // Storing the fired threshold means each threshold fires at most once: after 50 fires,
        // only 75 or 100 can match (51 <= th).
        currentPage.element = threshold
        // Incremented only when an event fires, so the count equals the number of thresholds
        // reached so far.
        swipeCount.element += 1

        // Position is one-based from the first visible item; an empty list gives 0. The cast fails
        // if visible items are not PageRecord.
        val sectionPosition = viewModel.layoutInfo().visibleItems.firstOrNull()
            ?.let { (it as PageRecord).index + 1 } ?: 0

        val eventDetails = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.VERTICAL_SCROLLED.value)
            put(EventProperty.ELEMENT_TYPE, "page_scroll")
            put(EventProperty.ELEMENT_NAME, "page_scroll")
            put(EventProperty.ELEMENT_POSITION, sectionPosition.toString())
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.SECTION_POSITION, "0")
            put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
            put(EventProperty.SCROLL_DEPTH_PERCENTAGE, threshold.toString())
            put(EventProperty.SWIPE_PERCENTAGE, threshold.toString())
            put(EventProperty.SWIPE_DIRECTION, swipeDirection)
            put(EventProperty.SWIPE_COUNT, swipeCount.element.toString())
            put(EventProperty.CART_ITEM_COUNT, cartItemCount.toString())
            cartDetails?.let { put(EventProperty.CART_DETAILS, it) }
            storeDetails?.let { put(EventProperty.STORE_DETAILS, it) }
        }

        (analytics.tracker as CamAnalyticsTracker).trackWidget(
            screenName = ScreenName.PUJA_CART,
            widget = Widget.PAGE,
            componentType = Action.SWIPE,
            eventDetails = eventDetails
        )
    }
}
