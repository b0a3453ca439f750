/*
 * Builds three analytics callbacks for the L1 screen. Each is an extension on TeltazaAnalytics
 * that captures the section position and previous screen and returns an AnimatedPaymentContent
 * wrapping a lambda. The two banner-style handlers forward to trackBannerClick and take their
 * section names from the event params. The SKU handler builds its own property map and sends it
 * straight to tracker.trackEvent.
 */
package app.cart

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

import analytics4.EventParamMapper
import app.analytics2.TeltazaAnalytics
import teltaza.data.FeaturedStoresCardItemV0
import functions.AnimatedPaymentContent
import paywall.model.SkuListItem

/**
 * Click on a hero chip item; falls back to the element name from the event params
 * when the item label is blank.
 */
internal fun TeltazaAnalytics.trackImages(
    sectionPosition: Int,
    previousScreen: String
) = AnimatedPaymentContent { index: Int, itemLabel: String, deeplink: String, eventParams: Map<String, String> ->
    val elementName = eventParams["element_name"] ?: "chips_hero"
    val sectionName = eventParams["section_name"] ?: "promotional"
    // A blank or whitespace-only item label is replaced by the params' element_name, or by
    // chips_hero when that key is also absent; for example, label " " with no element_name gives
    // chips_hero.
    val label = itemLabel.ifBlank { eventParams["element_name"] ?: "chips_hero" }
    // The index is sent as its decimal string, so position 3 goes out as "3".
    trackBannerClick(
        elementName,
        index.toString(),
        sectionName,
        sectionPosition,
        previousScreen,
        itemLabel = label,
        deeplink = deeplink,
        eventParams = eventParams
    )
}

/**
 * Emit `Impression` per SKU card on the live widget of the L1 screen.
 */
internal fun TeltazaAnalytics.trackSkuImpression(
    sectionPosition: Int,
    previousScreen: String
) = AnimatedPaymentContent { item: FeaturedStoresCardItemV0, _: Int, sku: SkuListItem, index: Int ->
    val skuId = sku.id
    val skuName = sku.details?.info?.name ?: ""
    val elementDetails = buildSkuAnalyticsParams(item, sku)
    val eventParams = sku.eventParams ?: emptyMap()

    val action = Action.IMPRESSION
    val props = buildMap {
        put(EventProperty.ACTION_TYPE, action.value)
        put(EventProperty.ELEMENT_TYPE, "Widget")
        put(EventProperty.ELEMENT_POSITION, index.toString())
        // Optional fields are added only when non-blank, so a SKU with no details.info.name sends
        // no ELEMENT_NAME key at all rather than an empty one.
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
        // Mapped event params are added last, so any key they share with the fixed entries above
        // replaces that fixed value.
        putAll(EventParamMapper.toEventProperties(eventParams))
    }
    tracker.trackEvent(ScreenName.TELTAZA_L1, Widget.SKU_CARD, action, props)
}

/**
 * Click on a Pitru banner.
 */
internal fun TeltazaAnalytics.trackPitruBannerClick(
    sectionPosition: Int,
    previousScreen: String
) = AnimatedPaymentContent { elementName: String, bannerPosition: Int, deeplink: String, eventParams: Map<String, String> ->
    val sectionName = eventParams["section_name"] ?: "Pitru_banners"
    // Passes null where trackImages passes the index, and supplies bannerPosition by name instead.
    // The section name falls back to Pitru_banners when the params lack section_name.
    trackBannerClick(
        elementName,
        null,
        sectionName,
        sectionPosition,
        previousScreen,
        bannerPosition = bannerPosition,
        deeplink = deeplink,
        eventParams = eventParams
    )
}
