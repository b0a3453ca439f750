package analytics.puja

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import analytics.toEventProperties
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import json.JsonObject2
import json.JsonObjectBuilder2
import app.text.split.JsonFieldWriter

/**
 * Every track method casts the injected tracker to CamAnalyticsTracker, so passing any other
 * AnalyticsTracker throws ClassCastException on the first event rather than at construction.
 */
class PujaEventTracker(private val tracker: AnalyticsTracker) {
    companion object {
        // Turns comma-separated "key:value" pairs into a JSON object; entries without a key are skipped.
        fun parseFilterDetails(filterDetails: String): JsonObject2 {
            // Blank input produces an empty JSON object rather than null, so FILTER_DETAILS is
            // always present in the events that use it.
            return JsonObjectBuilder2().apply {
                if (filterDetails.isNotBlank()) {
                    filterDetails.split(",").forEach { raw ->
                        val separator = raw.indexOf(':')
                        // A separator at index 0 or a missing ':' (-1) means there is no key, so
                        // the entry is dropped. Only the first ':' splits, so "time:10:30" yields
                        // key "time" and value "10:30".
                        if (separator <= 0) return@forEach
                        val key = raw.substring(0, separator).trim()
                        val value = raw.substring(separator + 1).trim()
                        // A key made only of spaces, such as " :x", passes the index check but is
                        // empty after trimming, so it is skipped here.
                        if (key.isNotEmpty()) {
                            JsonFieldWriter.writeString(this, key, value)
                        }
                    }
                }
            }.build()
        }

        fun bannerProperties(
            bannerPosition: Int,
            bannerName: String,
            storeId: String,
            storeName: String,
            filterDetails: String,
            sectionName: String,
        ): Map<EventProperty, Any> {
            // The same fallback name is repeated for ELEMENT_DETAILS in trackBannerSwipe; change
            // both together or the two fields in a swipe event will disagree.
            val resolvedBannerName = bannerName.ifBlank { "Puja_L1_banner" }
            return buildMap {
                put(EventProperty.ELEMENT_TYPE, "Banner")
                put(EventProperty.ELEMENT_NAME, resolvedBannerName)
                put(EventProperty.ELEMENT_POSITION, bannerPosition.toString())
                put(EventProperty.BANNER_NAME, resolvedBannerName)
                put(EventProperty.BANNER_POSITION, bannerPosition.toString())
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                put(EventProperty.SERVICE_TYPE, "puja")
                put(EventProperty.FILTER_DETAILS, parseFilterDetails(filterDetails))
                // Store fields are added only when storeId is non-blank. storeName is written as
                // given, even if empty.
                if (storeId.isNotBlank()) {
                    put(EventProperty.STORE_ID, storeId)
                    put(
                        EventProperty.STORE_DETAILS,
                        JsonObjectBuilder2().apply {
                            JsonFieldWriter.writeString(this, "store_name", storeName)
                            JsonFieldWriter.writeString(this, "store_id", storeId)
                        }.build(),
                    )
                }
            }
        }
    }

    fun trackBannerImpression(
        bannerName: String,
        bannerPosition: Int,
        storeId: String = "",
        storeName: String = "",
        filterDetails: String = "",
        deeplinkUrl: String = "",
        sectionName: String = "Header",
        eventParams: Map<String, Any> = emptyMap(),
        sourceLocation: String = "",
        consultationDetails: JsonObject2? = null,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.BANNER,
            action = Action.IMPRESSION,
            properties = buildMap {
                // Later puts overwrite earlier ones. Fixed banner fields go first, so any key
                // produced by eventParams replaces them, and sourceLocation and
                // consultationDetails replace even those.
                putAll(bannerProperties(bannerPosition, bannerName, storeId, storeName, filterDetails, sectionName))
                // Impressions take their action value from Action, while clicks and swipes take
                // theirs from EventAction.
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                putAll(eventParams.toEventProperties())
                if (sourceLocation.isNotBlank()) put(EventProperty.SOURCE_LOCATION, sourceLocation)
                consultationDetails?.let { put(EventProperty.CONSULTATION_DETAILS, it) }
            },
        )
    }

    fun trackBannerClick(
        bannerPosition: Int,
        bannerName: String,
        storeId: String,
        storeName: String,
        filterDetails: String,
        deeplinkUrl: String,
        sectionName: String = "Header",
        eventParams: Map<String, Any> = emptyMap(),
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.BANNER,
            action = Action.CLICK,
            properties = buildMap {
                // eventParams goes in last here, so its keys can override ACTION_TYPE and
                // DEEPLINK_URL as well as the banner fields.
                putAll(bannerProperties(bannerPosition, bannerName, storeId, storeName, filterDetails, sectionName))
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                putAll(eventParams.toEventProperties())
            },
        )
    }

    fun trackBannerSwipe(
        bannerName: String,
        fromPosition: Int,
        toPosition: Int,
        swipeDirection: String,
        swipeCount: Int,
        storeId: String,
        storeName: String,
        filterDetails: String,
        deeplinkUrl: String,
        sectionName: String = "Header",
        eventParams: Map<String, Any> = emptyMap(),
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.BANNER,
            action = Action.SWIPE,
            properties = buildMap {
                // For swipes the banner position is the destination, so ELEMENT_POSITION and
                // BANNER_POSITION report toPosition, not fromPosition.
                putAll(bannerProperties(toPosition, bannerName, storeId, storeName, filterDetails, sectionName))
                put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                // The range is written as from-to, for example 2 and 3 give "2-3".
                put(EventProperty.SCROLL_DEPTH, "$fromPosition-$toPosition")
                put(
                    EventProperty.ELEMENT_DETAILS,
                    JsonObjectBuilder2().apply {
                        JsonFieldWriter.writeString(this, "banner_name", bannerName.ifBlank { "Puja_L1_banner" })
                        JsonFieldWriter.writeInt(this, "from_position", fromPosition)
                        JsonFieldWriter.writeInt(this, "to_position", toPosition)
                    }.build(),
                )
                if (swipeDirection.isNotBlank()) put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                // A count of zero or below is left out of the event rather than sent as "0".
                if (swipeCount > 0) put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                // Unlike click and impression, which always send DEEPLINK_URL even when empty, a
                // swipe sends it only when non-blank.
                if (deeplinkUrl.isNotBlank()) put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                putAll(eventParams.toEventProperties())
            },
        )
    }

    fun trackStoreCardClick(
        storeId: String,
        storeName: String,
        storePosition: Int,
        clickType: String,
        elementDetails: JsonObject2? = null,
        filterDetails: String = "",
        filterCategory: String = "",
        totalFiltersApplied: Int = 0,
        consultationDetails: JsonObject2? = null,
        sectionName: String = "store_section",
        sourceLocation: String = "",
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.STORE,
            action = Action.CLICK,
            properties = buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Card")
                put(EventProperty.ELEMENT_NAME, storeName)
                put(EventProperty.ELEMENT_ID, storeId)
                put(EventProperty.ELEMENT_POSITION, storePosition.toString())
                // A caller-supplied elementDetails replaces the default name and id object
                // completely, so the default fields are not merged into it.
                put(
                    EventProperty.ELEMENT_DETAILS,
                    elementDetails ?: JsonObjectBuilder2().apply {
                        JsonFieldWriter.writeString(this, "store_name", storeName)
                        JsonFieldWriter.writeString(this, "store_id", storeId)
                    }.build(),
                )
                put(EventProperty.SECTION_NAME, sectionName)
                // The section position is fixed at "3" whatever sectionName is passed.
                put(EventProperty.SECTION_POSITION, "3")
                put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                put(EventProperty.STORE_ID, storeId)
                put(EventProperty.STORE_NAME, storeName)
                put(EventProperty.STORE_POSITION, storePosition.toString())
                put(EventProperty.CLICK_TYPE, clickType)
                put(EventProperty.ENTRY_SOURCE, "feed")
                put(EventProperty.FILTER_DETAILS, parseFilterDetails(filterDetails))
                // A blank category is reported as "all".
                put(EventProperty.FILTER_CATEGORY, filterCategory.ifBlank { "all" })
                // Zero filters are omitted rather than sent as "0".
                if (totalFiltersApplied > 0) {
                    put(EventProperty.TOTAL_FILTERS_SELECTED, totalFiltersApplied.toString())
                }
                if (sourceLocation.isNotBlank()) {
                    put(EventProperty.SOURCE_LOCATION, sourceLocation)
                }
                consultationDetails?.let { put(EventProperty.CONSULTATION_DETAILS, it) }
            },
        )
    }

    fun trackWidgetImpression(
        elementName: String,
        widgetIndex: Int,
        sectionName: String,
        eventParams: Map<String, Any>,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.WIDGET,
            action = Action.IMPRESSION,
            properties = buildMap {
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_NAME, elementName)
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                // The index is reported as VISIBLE_CARD_COUNT, and an index of 0 or below is
                // omitted, so a widget at index 0 sends no count.
                if (widgetIndex > 0) put(EventProperty.VISIBLE_CARD_COUNT, widgetIndex.toString())
                putAll(eventParams.toEventProperties())
            },
        )
    }

    fun trackWidgetClick(
        widgetIndex: Int,
        elementName: String,
        itemLabel: String,
        deeplinkUrl: String,
        sectionName: String,
        eventParams: Map<String, Any>,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.WIDGET,
            action = Action.CLICK,
            properties = buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_NAME, elementName)
                // As with impressions, an index of 0 leaves ELEMENT_POSITION out of the event.
                if (widgetIndex > 0) {
                    put(EventProperty.ELEMENT_POSITION, widgetIndex.toString())
                }
                if (itemLabel.isNotBlank()) {
                    // Here ELEMENT_DETAILS is a plain string, while banner and store events put a
                    // JSON object under the same key.
                    put(EventProperty.ELEMENT_DETAILS, itemLabel)
                }
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                if (deeplinkUrl.isNotBlank()) put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                putAll(eventParams.toEventProperties())
            },
        )
    }

    /**
     * filterName is sent as both FILTER_NAME and FILTER_SELECTED, and filterPosition as both
     * ELEMENT_POSITION and FILTER_POSITION. Keep each pair fed from the same argument.
     */
    fun trackFilterAdded(
        filterCategory: String,
        filterPosition: Int,
        filterName: String,
        totalFiltersSelected: Int,
        filterDetails: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.FILTER,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Widget",
                EventProperty.ELEMENT_NAME to "Filter",
                EventProperty.SECTION_NAME to "Filters",
                EventProperty.SECTION_POSITION to "1",
                EventProperty.CURRENT_SCREEN to "Puja_L1",
                EventProperty.SERVICE_TYPE to "puja",
                EventProperty.ELEMENT_POSITION to filterPosition.toString(),
                EventProperty.FILTER_CATEGORY to filterCategory,
                EventProperty.FILTER_NAME to filterName,
                EventProperty.FILTER_SELECTED to filterName,
                EventProperty.FILTER_POSITION to filterPosition.toString(),
                EventProperty.TOTAL_FILTERS_SELECTED to totalFiltersSelected.toString(),
                EventProperty.CLICK_TYPE to "Add",
                EventProperty.FILTER_DETAILS to parseFilterDetails(filterDetails),
            ),
        )
    }

    /**
     * The remaining count is sent under both TOTAL_FILTERS_SELECTED and REMAINING_FILTER_COUNT, so
     * after a removal the total reflects what is left.
     */
    fun trackFilterRemoved(
        remainingFilters: Int,
        filterCategory: String,
        filterDetails: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.FILTER,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Widget",
                EventProperty.ELEMENT_NAME to "Filter",
                EventProperty.SECTION_NAME to "Filters",
                EventProperty.SECTION_POSITION to "1",
                EventProperty.CURRENT_SCREEN to "Puja_L1",
                EventProperty.SERVICE_TYPE to "puja",
                EventProperty.FILTER_CATEGORY to filterCategory,
                EventProperty.TOTAL_FILTERS_SELECTED to remainingFilters.toString(),
                EventProperty.REMAINING_FILTER_COUNT to remainingFilters.toString(),
                EventProperty.CLICK_TYPE to "Remove",
                EventProperty.FILTER_DETAILS to parseFilterDetails(filterDetails),
            ),
        )
    }

    fun trackSearchClick(filterDetails: String) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.SEARCH,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Icon",
                EventProperty.ELEMENT_NAME to "Search",
                EventProperty.ELEMENT_POSITION to "0",
                EventProperty.SECTION_NAME to "Header",
                EventProperty.SECTION_POSITION to "0",
                EventProperty.CURRENT_SCREEN to "Puja_L1",
                EventProperty.SERVICE_TYPE to "puja",
                EventProperty.FILTER_DETAILS to parseFilterDetails(filterDetails),
            ),
        )
    }

    fun trackBookingsClick(filterDetails: String) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.BOOKINGS,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Icon",
                EventProperty.ELEMENT_NAME to "Bookings",
                EventProperty.ELEMENT_POSITION to "0",
                EventProperty.SECTION_NAME to "Header",
                EventProperty.SECTION_POSITION to "0",
                EventProperty.CURRENT_SCREEN to "Puja_L1",
                EventProperty.SERVICE_TYPE to "puja",
                EventProperty.FILTER_DETAILS to parseFilterDetails(filterDetails),
            ),
        )
    }

    /**
     * The event is recorded against ScreenName.APP, not PUJA_L1, while CURRENT_SCREEN and SOURCE
     * still name the puja screen. Unlike the other header icons, it carries no SERVICE_TYPE.
     */
    fun trackProfileClick(filterDetails: String) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PROFILE,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Icon",
                EventProperty.ELEMENT_NAME to "Profile",
                EventProperty.ELEMENT_POSITION to "0",
                EventProperty.SECTION_NAME to "Header",
                EventProperty.SECTION_POSITION to "0",
                EventProperty.CURRENT_SCREEN to "Puja_L1",
                EventProperty.SOURCE to "Puja_L1",
                EventProperty.FILTER_DETAILS to parseFilterDetails(filterDetails),
            ),
        )
    }
}
