/*
 * Builds L1-screen analytics callbacks, wrapped in Controller lambdas, for live widget swipes, SKU
 * selection and Pitru banner impressions. The swipe and SKU handlers derive stream and store
 * fields from the card item through helpers on TeltazaAnalytics. They build property maps that
 * leave out blank values and send them via tracker.trackEvent, while the Pitru handler delegates
 * to trackBannerImpression. A SKU click produces two events in a fixed order: the SKU card click,
 * then a live widget click for the enclosing card.
 */
package app.cart

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

import analytics4.EventAction
import analytics4.EventParamMapper
import app.analytics2.TeltazaAnalytics
import teltaza.data.FeaturedStoresCardItemV0
import functions.Controller
import paywall.model.SkuListItem

/**
 * Emit `Swipe` when the user swipes a live widget card on the L1 screen.
 */
internal fun TeltazaAnalytics.trackLiveWidgetSwipe(
    sectionPosition: Int,
    previousScreen: String
) = Controller { item: FeaturedStoresCardItemV0, index: Int, swipeDirection: String, swipeCount: Int, isManual: Boolean ->
    val streamId = getStreamOrEventId(item)
    val streamName = getStoreName(item)
    val elementDetails = getAnalyticsParams(item)
    val isLive = hasBlockingNotice(item)
    // isManual maps to manual or auto, so the swipe type is always one of these two words.
    val swipeType = if (isManual) "manual" else "auto"
    val eventParams = item.eventParams ?: emptyMap()

    val props = buildMap {
        // The action type property is SCROLLED, while the event itself is logged under
        // Action.SWIPE.
        put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
        put(EventProperty.ELEMENT_TYPE, "Swipe")
        put(EventProperty.ELEMENT_POSITION, index.toString())
        if (streamId.isNotBlank()) {
            put(EventProperty.ELEMENT_ID, streamId)
        }
        if (streamName.isNotBlank()) {
            put(EventProperty.ELEMENT_NAME, streamName)
        }
        if (elementDetails.isNotBlank()) {
            put(EventProperty.ELEMENT_DETAILS, elementDetails)
        }
        put(EventProperty.WIDGET_TYPE, "live_widget")
        // IS_LIVE is sent as the Boolean's string, true or false, taken from hasBlockingNotice.
        put(EventProperty.IS_LIVE, isLive.toString())
        put(EventProperty.SECTION_NAME, "Live_Widgets")
        put(EventProperty.SECTION_POSITION, sectionPosition.toString())
        put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
        if (previousScreen.isNotBlank()) {
            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
        }
        if (swipeDirection.isNotBlank()) {
            put(EventProperty.SWIPE_DIRECTION, swipeDirection)
        }
        // The swipe count is always sent, including 0.
        put(EventProperty.SWIPE_COUNT, swipeCount.toString())
        if (swipeType.isNotBlank()) {
            put(EventProperty.SWIPE_TYPE, swipeType)
        }
        // The card item's mapped params go in last, overriding any fixed entry with the same key.
        putAll(EventParamMapper.toEventProperties(eventParams))
    }
    tracker.trackEvent(ScreenName.TELTAZA_L1, Widget.LIVE_WIDGET, Action.SWIPE, props)
}

/**
 * Emit `Click` when a SKU on a live widget card is selected or deselected,
 * followed by a click on the live widget itself.
 */
internal fun TeltazaAnalytics.trackSkuClick(
    sectionPosition: Int,
    previousScreen: String
) = Controller { item: FeaturedStoresCardItemV0, itemPosition: Int, sku: SkuListItem, skuPosition: Int, isSelected: Boolean ->
    val skuId = sku.id
    val skuName = sku.details?.info?.name ?: ""
    val elementDetails = buildSkuAnalyticsParams(item, sku)
    // isSelected true gives Select and false gives Deselect; the value is sent as CLICK_TYPE.
    val clickType = if (isSelected) "Select" else "Deselect"
    val eventParams = sku.eventParams ?: emptyMap()

    val props = buildMap {
        put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
        put(EventProperty.ELEMENT_TYPE, "Widget")
        // This event uses the SKU's position within the card; the follow-up widget click below
        // uses the card's itemPosition instead.
        put(EventProperty.ELEMENT_POSITION, skuPosition.toString())
        if (skuId.isNotBlank()) {
            put(EventProperty.ELEMENT_ID, skuId)
        }
        if (skuName.isNotBlank()) {
            put(EventProperty.ELEMENT_NAME, skuName)
        }
        if (elementDetails.isNotBlank()) {
            put(EventProperty.ELEMENT_DETAILS, elementDetails)
        }
        put(EventProperty.SECTION_NAME, "live_sku_card")
        put(EventProperty.SECTION_POSITION, sectionPosition.toString())
        put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
        if (previousScreen.isNotBlank()) {
            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
        }
        if (clickType.isNotBlank()) {
            put(EventProperty.CLICK_TYPE, clickType)
        }
        putAll(EventParamMapper.toEventProperties(eventParams))
    }
    tracker.trackEvent(ScreenName.TELTAZA_L1, Widget.SKU_CARD, Action.CLICK, props)

    // Runs after the SKU event, tagged SKU, with the card's own event params rather than the
    // SKU's, so one tap yields two tracked clicks.
    trackLiveWidgetClick(
        itemPosition,
        sectionPosition,
        getStreamOrEventId(item),
        getStoreName(item),
        getAnalyticsParams(item),
        hasBlockingNotice(item),
        previousScreen,
        "SKU",
        item.eventParams ?: emptyMap()
    )
}

/**
 * Impression of a Pitru banner slide.
 */
internal fun TeltazaAnalytics.trackPitruBannerImpression(
    sectionPosition: Int,
    previousScreen: String
) = Controller { bannerName: String, bannerPosition: Int, _: Int, slideDetails: String, eventParams: Map<String, String> ->
    val sectionName = eventParams["section_name"] ?: "Pitru_banners"
    // The third Int argument is ignored. The section name falls back to Pitru_banners, and the
    // slide details are passed through unchanged.
    trackBannerImpression(
        bannerName,
        sectionName,
        sectionPosition = sectionPosition,
        previousScreen = previousScreen,
        bannerPosition = bannerPosition,
        slideDetails = slideDetails,
        eventParams = eventParams
    )
}
