/*
 * Reports a single banner swipe to up to two analytics sinks, each behind its own flag. It is used
 * as a plain function taking banner name, from and to positions, direction and deeplink. The first
 * path hands positional data, a store id parsed from the deeplink and the selected-filter text to
 * trackBannerSwipe. The second builds an EventProperty map and sends it through trackWidget as a
 * PUJA_L2 banner swipe. Both flags may be true, so one swipe can produce two events.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import analytics.puja.PujaEventTracker2
import analytics4.EventAction
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import app.payload2.L2StoreCard as StoreCard
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class BannerSwipeHandler(
    val isTrackingEnabled: Boolean,
    val analytics: PujaEventTracker,
    val filterSource: PujaViewModel,
    val isSecondaryTrackingEnabled: Boolean,
    val pujaAnalytics: PujaEventTracker2,
    val navigationState: CtaMetaData?,
    val bannerState: CheckoutSuccessState?
) : (String, Int, Int, String, String) -> Unit {
    override fun invoke(
        bannerName: String,
        fromPosition: Int,
        toPosition: Int,
        direction: String,
        deeplinkUrl: String
    ) {
        if (isTrackingEnabled) {
            // Swipe count is the absolute position distance, floored at 1: from 3 to 1 gives 2,
            // and from 2 to 2 gives 1.
            var distance = toPosition - fromPosition
            if (distance < 0) {
                distance = -distance
            }
            val swipeCount = if (distance < 1) 1 else distance
            // This path takes the store id from the deeplink, while the secondary path below takes
            // it from navigationState.
            val storeId = ApiClient.extractStoreIdFromUrl(deeplinkUrl)
            val filterDetails = filterSource.getSelectedEntriesText()
            // bannerName is passed in two argument slots.
            analytics.trackBannerSwipe(
                bannerName,
                fromPosition,
                toPosition,
                direction,
                swipeCount,
                storeId,
                bannerName,
                filterDetails,
                deeplinkUrl
            )
        }
        if (isSecondaryTrackingEnabled) {
            // With no navigation state the store id is an empty string, yet it is still sent.
            val storeId = navigationState?.storeId ?: ""
            var distance = toPosition - fromPosition
            if (distance < 0) {
                distance = -distance
            }
            val swipeCount = if (distance >= 1) distance else 1
            // Store name is the title of the first StoreCard on the page; it is empty when any
            // link in the chain is null or no such card exists, and STORE_DETAILS is then omitted.
            val storeName = bannerState?.page?.storeCards
                ?.filterIsInstance<StoreCard>()
                ?.firstOrNull()
                ?.payload?.title?.text ?: ""
            val properties = buildMap<EventProperty, Any> {
                put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                put(EventProperty.ELEMENT_TYPE, "Banner")
                put(EventProperty.ELEMENT_NAME, "Puja_details_banner")
                put(EventProperty.ELEMENT_POSITION, toPosition.toString())
                put(EventProperty.BANNER_POSITION, toPosition.toString())
                put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                    put("banner_name", "Puja_details_banner")
                    put("from_position", fromPosition)
                    put("to_position", toPosition)
                })
                put(EventProperty.SECTION_NAME, "Puja_details_banner")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                put(EventProperty.STORE_ID, storeId)
                // Scroll depth is the range text, e.g. from 1 to 3 gives "1-3".
                put(EventProperty.SCROLL_DEPTH, "$fromPosition-$toPosition")
                put(EventProperty.FILTER_DETAILS, "NA")
                // A blank direction leaves SWIPE_DIRECTION out of the event entirely.
                if (direction.isNotBlank()) {
                    put(EventProperty.SWIPE_DIRECTION, direction)
                }
                put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                if (storeName.isNotBlank()) {
                    put(EventProperty.STORE_DETAILS, PujaEventTracker2.buildStoreDetails(storeId, storeName))
                }
            }
            pujaAnalytics.tracker.trackWidget(ScreenName.PUJA_L2, Widget.BANNER, Action.SWIPE, properties)
        }
    }
}
