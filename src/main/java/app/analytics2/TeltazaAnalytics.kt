/*
 * Builds and sends analytics events for the Teltaza L1 screen and its onboarding tooltip. Each
 * public method fills a string-keyed property map with buildMap and passes it, with a screen,
 * widget and action constant, to a single trackWidget call on the tracker. The methods share no
 * state beyond the constructor's tracker, so callers may use them in any order. Most maps follow
 * one pattern: fixed element and section labels, a hard-coded CURRENT_SCREEN of "Teltaza_L1",
 * blank or null inputs replaced with "NA", and optional keys added only when a value is present.
 */
package app.analytics2

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import analytics4.AnalyticsTracker
import analytics4.EventAction
import analytics4.toEventProperties

/**
 * Analytics events for the Teltaza L1 screen.
 *
 * @property tracker The underlying analytics tracker for event dispatch
 */
class TeltazaAnalytics(
    val tracker: AnalyticsTracker,
) {
    /**
     * Tracks when user clicks a banner item.
     */
    fun trackBannerClick(
        elementName: String = "Populars_Banner",
        elementPosition: String? = "NA",
        sectionName: String = "Promotional_Banner",
        sectionPosition: Int?,
        previousScreen: String,
        filterPosition: Int? = null,
        filterSelected: String = "",
        bannerPosition: Int? = null,
        bannerName: String = elementName,
        deeplinkUrl: String,
        eventParams: Map<String, Any> = emptyMap(),
    ) {
        // Click on a Teltaza L1 banner. Every value put into the map is a String.
        tracker.trackWidget(
            screen = ScreenName.TELTAZA_L1,
            widget = Widget.BANNER,
            action = Action.CLICK,
            properties = buildMap {
                // ACTION_TYPE takes its text from an EventAction constant, which is separate from
                // the Action constant passed to trackWidget.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Banner")
                put(EventProperty.ELEMENT_NAME, elementName)
                // elementPosition defaults to "NA", so this key is present unless a caller
                // explicitly passes null.
                if (elementPosition != null) {
                    put(EventProperty.ELEMENT_POSITION, elementPosition)
                }
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                // sectionPosition has no default and may be null. Kotlin's toString on a null Int
                // gives the text "null", not "NA". For example, 2 becomes "2" and null becomes
                // "null".
                put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                // ifBlank replaces an empty or whitespace-only previous screen with "NA". For
                // example, "" or "  " becomes "NA", while "Home" is kept.
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                // A null filter position is sent as "NA", and 3 is sent as "3".
                put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
                put(EventProperty.FILTER_SELECTED, filterSelected.ifBlank { "NA" })
                if (bannerPosition != null) {
                    put(EventProperty.BANNER_POSITION, bannerPosition.toString())
                }
                // bannerName defaults to elementName, so the key is dropped only when the
                // resulting name is blank. That happens when a blank bannerName is passed, or when
                // a blank elementName is passed and bannerName is left to default.
                if (bannerName.isNotBlank()) {
                    put(EventProperty.BANNER_NAME, bannerName)
                }
                // deeplinkUrl is required here and is written even when blank.
                put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                // Each eventParams value is turned into a String before toEventProperties runs.
                // Because this is put last, any resulting key that equals one set above replaces
                // the earlier value.
                putAll(eventParams.mapValues { it.value.toString() }.toEventProperties())
            },
        )
    }

    /**
     * Tracks when a banner carousel item becomes visible.
     */
    fun trackBannerImpression(
        elementName: String = "Populars_Banner",
        elementType: String = "Widget",
        sectionName: String = "Populars_Banner",
        elementPosition: Int? = null,
        sectionPosition: Int?,
        previousScreen: String,
        filterPosition: Int? = null,
        filterSelected: String = "",
        bannerPosition: Int? = null,
        bannerName: String = elementName,
        deeplinkUrl: String = "",
        eventParams: Map<String, Any> = emptyMap(),
    ) {
        // Differs from the click event: elementType is a parameter, elementPosition is an Int?
        // added only when non-null, and deeplinkUrl defaults to "".
        tracker.trackWidget(
            screen = ScreenName.TELTAZA_L1,
            widget = Widget.BANNER,
            action = Action.IMPRESSION,
            properties = buildMap {
                // ACTION_TYPE here comes from Action.IMPRESSION.value directly, whereas the click
                // and swipe methods use EventAction values.
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.ELEMENT_TYPE, elementType)
                put(EventProperty.ELEMENT_NAME, elementName)
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                if (elementPosition != null) {
                    put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
                }
                put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
                put(EventProperty.FILTER_SELECTED, filterSelected.ifBlank { "NA" })
                if (bannerPosition != null) {
                    put(EventProperty.BANNER_POSITION, bannerPosition.toString())
                }
                if (bannerName.isNotBlank()) {
                    put(EventProperty.BANNER_NAME, bannerName)
                }
                // With the default argument, DEEPLINK_URL is sent as an empty string.
                // trackBannerSwipe instead omits a blank URL.
                put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                putAll(eventParams.mapValues { it.value.toString() }.toEventProperties())
            },
        )
    }

    /**
     * Tracks after user swipes the banner carousel.
     */
    fun trackBannerSwipe(
        elementName: String = "Teltaza_L1",
        sectionName: String = "Populars_Banner",
        sectionPosition: Int?,
        previousScreen: String,
        filterPosition: Int? = null,
        filterSelected: String = "",
        bannerPosition: Int?,
        bannerName: String = elementName,
        scrollDepthStart: Int?,
        scrollDepthEnd: Int?,
        swipeDirection: String = "",
        swipeCount: Int? = null,
        deeplinkUrl: String = "",
        eventParams: Map<String, Any> = emptyMap(),
    ) {
        // Sent as Action.SWIPE to the tracker, while ACTION_TYPE in the map records
        // EventAction.SCROLLED.
        tracker.trackWidget(
            screen = ScreenName.TELTAZA_L1,
            widget = Widget.BANNER,
            action = Action.SWIPE,
            properties = buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                put(EventProperty.ELEMENT_TYPE, "Banner")
                put(EventProperty.ELEMENT_NAME, elementName)
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
                put(EventProperty.FILTER_SELECTED, filterSelected.ifBlank { "NA" })
                // bannerPosition has no default and is always put, so a null position is sent as
                // "null" rather than being omitted.
                put(EventProperty.BANNER_POSITION, bannerPosition.toString())
                if (bannerName.isNotBlank()) {
                    put(EventProperty.BANNER_NAME, bannerName)
                }
                if (scrollDepthStart != null) {
                    // Scroll depth is written as "start-end" only when the start is known; the end
                    // is not checked. For example, 0 and 3 give "0-3", while 2 and null give
                    // "2-null".
                    put(EventProperty.SCROLL_DEPTH, "$scrollDepthStart-$scrollDepthEnd")
                }
                // A blank swipe direction and a null swipe count are each left out of the map.
                if (swipeDirection.isNotBlank()) {
                    put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                }
                if (swipeCount != null) {
                    put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                }
                // Unlike the banner click and impression events, a blank deeplink is omitted here.
                if (deeplinkUrl.isNotBlank()) {
                    put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                }
                putAll(eventParams.mapValues { it.value.toString() }.toEventProperties())
            },
        )
    }

    /**
     * Tracks when user dismisses the onboarding tooltip.
     *
     * @param location Element position of the tooltip
     * @param previousScreen Previous screen
     */
    fun trackOnboardingTooltipDismiss(
        location: Int?,
        previousScreen: String,
    ) {
        // Dismissal of the onboarding tooltip. It is logged under the ONBOARDING screen, while
        // CURRENT_SCREEN still reports Teltaza_L1.
        tracker.trackWidget(
            screen = ScreenName.ONBOARDING,
            widget = Widget.TOOLTIP,
            action = Action.DISMISS,
            properties = buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLOSED.value)
                put(EventProperty.ELEMENT_TYPE, "Popup_Widget")
                put(EventProperty.ELEMENT_NAME, "OnboardingTooltip")
                // Section name and section position are fixed to "NA". Only the tooltip position
                // and the previous screen come from the caller.
                put(EventProperty.SECTION_NAME, "NA")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                // A null location is sent as "NA", and 4 is sent as "4".
                put(EventProperty.ELEMENT_POSITION, location?.toString() ?: "NA")
            },
        )
    }

    /**
     * Tracks when a popular store card or store CTA is tapped.
     */
    fun trackStoreCardClick(
        storeName: String,
        elementPosition: Int?,
        storeId: String,
        elementDetails: String,
        sectionName: String,
        clickPosition: String,
        filterApplied: Boolean,
        filterPosition: Int?,
        filterSelected: String,
        filterDetails: String,
        cardName: String,
        previousScreen: String,
    ) {
        // Only the exact lowercase string "cta" yields "CTA". Any other value, including "CTA" or
        // "", yields "Card".
        val elementType = if (clickPosition == "cta") "CTA" else "Card"
        // Card positions are always sent empty, so the property is never added
        val cardPositions = ""

        // No eventParams are merged into this event, so the map holds only the keys listed below.
        tracker.trackWidget(
            screen = ScreenName.TELTAZA_L1,
            widget = Widget.STORE,
            action = Action.CLICK,
            properties = buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, elementType)
                put(EventProperty.ELEMENT_NAME, storeName)
                // elementPosition is always put, so null is sent as "null".
                put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
                // Store ID, element details, section name, filter details and card name are each
                // omitted when blank.
                if (storeId.isNotBlank()) {
                    put(EventProperty.ELEMENT_ID, storeId)
                }
                if (elementDetails.isNotBlank()) {
                    put(EventProperty.ELEMENT_DETAILS, elementDetails)
                }
                put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                if (sectionName.isNotBlank()) {
                    put(EventProperty.SECTION_NAME, sectionName)
                }
                // The Boolean is sent as the text "true" or "false".
                put(EventProperty.FILTER_APPLIED, filterApplied.toString())
                put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
                put(EventProperty.FILTER_SELECTED, filterSelected.ifBlank { "NA" })
                if (filterDetails.isNotBlank()) {
                    put(EventProperty.FILTER_DETAILS, filterDetails)
                }
                if (cardPositions.isNotBlank()) {
                    put(EventProperty.CARD_POSITION, cardPositions)
                }
                if (cardName.isNotBlank()) {
                    put(EventProperty.CARD_NAME, cardName)
                }
            },
        )
    }

    /**
     * Tracks when a category filter chip is clicked.
     */
    fun trackFilterClick(
        elementPosition: Int?,
        sectionPosition: Int?,
        previousScreen: String,
        filterPosition: Int?,
        filterSelected: String,
        swipeCount: Int?,
        swipeDirection: String,
        swipePercentage: Float?,
    ) {
        // trackFilterClick and trackFilterSwipe build identical maps except for the tracker action
        // and ACTION_TYPE, so a key change in one is not reflected in the other.
        tracker.trackWidget(
            screen = ScreenName.TELTAZA_L1,
            widget = Widget.FILTER,
            action = Action.CLICK,
            properties = buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_NAME, "Filters")
                put(EventProperty.SECTION_NAME, "Filters")
                put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                // Element and section positions are always put, so a null value is sent as "null".
                put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
                put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
                put(EventProperty.FILTER_SELECTED, filterSelected.ifBlank { "NA" })
                // swipeCount is always put, so null becomes "null". trackBannerSwipe instead omits
                // a null count.
                put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                if (swipeDirection.isNotBlank()) {
                    put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                }
                if (swipePercentage != null) {
                    // The Float is formatted by Kotlin's toString, so 0.75f is sent as "0.75".
                    put(EventProperty.SWIPE_PERCENTAGE, swipePercentage.toString())
                }
            },
        )
    }

    /**
     * Tracks when filter carousel is scrolled.
     */
    fun trackFilterSwipe(
        elementPosition: Int?,
        sectionPosition: Int?,
        previousScreen: String,
        filterPosition: Int?,
        filterSelected: String,
        swipeCount: Int?,
        swipeDirection: String,
        swipePercentage: Float?,
    ) {
        // Same properties as trackFilterClick, but sent as Action.SWIPE with ACTION_TYPE set to
        // EventAction.SCROLLED.
        tracker.trackWidget(
            screen = ScreenName.TELTAZA_L1,
            widget = Widget.FILTER,
            action = Action.SWIPE,
            properties = buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_NAME, "Filters")
                put(EventProperty.SECTION_NAME, "Filters")
                put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
                put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
                put(EventProperty.FILTER_SELECTED, filterSelected.ifBlank { "NA" })
                put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                if (swipeDirection.isNotBlank()) {
                    put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                }
                // As in the click event, a null swipe percentage leaves the key out, while a null
                // swipe count still appears as "null".
                if (swipePercentage != null) {
                    put(EventProperty.SWIPE_PERCENTAGE, swipePercentage.toString())
                }
            },
        )
    }

    /**
     * Tracks when a live widget item is tapped.
     *
     * @param elementPosition Item position
     * @param sectionPosition Section position
     * @param streamId Stream ID
     * @param elementName Widget name
     * @param elementDetails Widget details
     * @param isLive Live status
     * @param previousScreen Previous screen
     * @param clickType Click type
     */
    fun trackLiveWidgetClick(
        elementPosition: Int?,
        sectionPosition: Int?,
        streamId: String,
        elementName: String,
        elementDetails: String,
        isLive: Boolean?,
        previousScreen: String,
        clickType: String,
        eventParams: Map<String, Any>,
    ) {
        // widgetType is a local constant, so the blank check below always passes and WIDGET_TYPE
        // is always "live_widget".
        val widgetType = "live_widget"

        tracker.trackWidget(
            screen = ScreenName.TELTAZA_L1,
            widget = Widget.LIVE_WIDGET,
            action = Action.CLICK,
            properties = buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                if (elementPosition != null) {
                    put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
                }
                // Stream ID, element name, element details and click type are each omitted when
                // blank.
                if (streamId.isNotBlank()) {
                    put(EventProperty.ELEMENT_ID, streamId)
                }
                if (elementName.isNotBlank()) {
                    put(EventProperty.ELEMENT_NAME, elementName)
                }
                if (elementDetails.isNotBlank()) {
                    put(EventProperty.ELEMENT_DETAILS, elementDetails)
                }
                if (widgetType.isNotBlank()) {
                    put(EventProperty.WIDGET_TYPE, widgetType)
                }
                // isLive is a nullable Boolean: true is sent as "true" and null as "null".
                put(EventProperty.IS_LIVE, isLive.toString())
                put(EventProperty.SECTION_NAME, "Live_Widgets")
                // A null sectionPosition is sent as "null". The section name is fixed to
                // "Live_Widgets".
                put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                // Unlike the other methods, a blank previous screen omits the key instead of
                // sending "NA".
                if (previousScreen.isNotBlank()) {
                    put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                }
                if (clickType.isNotBlank()) {
                    put(EventProperty.CLICK_TYPE, clickType)
                }
                // eventParams has no default here, so every caller must supply a map. It is merged
                // last, so matching keys override the values set above.
                putAll(eventParams.mapValues { it.value.toString() }.toEventProperties())
            },
        )
    }
}
