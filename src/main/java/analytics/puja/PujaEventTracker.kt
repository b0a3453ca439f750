/*
 * Builds analytics events for the puja home (Puja_L1), puja detail (Puja_L2) and puja cart
 * screens, and sends each one through a single trackWidget call with a screen, widget and action.
 * Every public method fills a map of EventProperty keys with fixed labels, caller values and small
 * JSON detail objects. Shared helpers keep the payloads alike: parseFilterDetails turns filter
 * strings into JSON, bannerProperties supplies the common banner keys, and PujaEventTracker2's
 * companion builds store and tab details for both classes. trackPageViewed returns puja-l1's
 * screen properties, and the caller must pass them back to trackPageExit as screenProps.
 * trackPageExit sends puja-l1's exit only when wasViewed is true.
 */
package analytics.puja

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import analytics4.toEventProperties
import analytics6.ctaMetaSource
import app.flow2.CheckoutSuccessState
import app.lastviewed.PujaCartItem
import com.fennevia.common.analytics.CurrentScreenHolder
import kotlinx.datetime.Clock
import com.fennevia.common.navigation.CtaMetaData
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Holds no state beyond the injected tracker. Many methods cast it to CamAnalyticsTracker, so they
 * throw ClassCastException with any other AnalyticsTracker. The store-card impression, feedback,
 * page and cart-nudge methods call trackWidget on the interface directly and work with any
 * implementation.
 */
class PujaEventTracker(val tracker: AnalyticsTracker) {
    /**
     * Stateless helpers that the instance methods call to build parts of their property maps; they
     * send nothing.
     */
    companion object {
        // Turns comma-separated "key:value" pairs into a JSON object; entries without a key are skipped.
        fun parseFilterDetails(filterDetails: String): JsonObject {
            // Only the first colon splits a pair, so "time:10:30" gives "time" = "10:30". A
            // repeated key keeps the later value, because each put goes into the builder's map.
            // Example: "category:Havan, city : Pune,bad,:x" gives
            // {"category":"Havan","city":"Pune"}.
            return buildJsonObject {
                // Blank input gives an empty object rather than an error, so callers can always
                // put FILTER_DETAILS.
                if (filterDetails.isNotBlank()) {
                    filterDetails.split(",").forEach { raw ->
                        val separator = raw.indexOf(':')
                        // A separator of -1 means the entry has no colon; 0 means nothing comes
                        // before the colon. Both entries are dropped.
                        if (separator <= 0) return@forEach
                        val key = raw.substring(0, separator).trim()
                        val value = raw.substring(separator + 1).trim()
                        // Keys that are only spaces get past the separator check, e.g. "  :x" has
                        // its separator at 2, but trim leaves an empty key, which is skipped here.
                        if (key.isNotEmpty()) {
                            put(key, value)
                        }
                    }
                }
            }
        }

        /**
         * Common key set for the three Puja_L1 banner events. Callers putAll this map first and
         * add their own keys afterwards, so a later put of the same key replaces the value from
         * here. Positions are sent as strings, and the section position is always "0".
         */
        fun bannerProperties(
            bannerPosition: Int,
            bannerName: String,
            storeId: String,
            storeName: String,
            filterDetails: String,
            sectionName: String,
        ): Map<EventProperty, Any> {
            // A blank name falls back to one fixed label, used for both ELEMENT_NAME and
            // BANNER_NAME so the two always match.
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
                // The store keys are added only when there is a store id. The store name then goes
                // into STORE_DETAILS even when it is blank.
                if (storeId.isNotBlank()) {
                    put(EventProperty.STORE_ID, storeId)
                    put(
                        EventProperty.STORE_DETAILS,
                        buildJsonObject {
                            put("store_name", storeName)
                            put("store_id", storeId)
                        },
                    )
                }
            }
        }
    }

    /**
     * Banner shown on Puja_L1. Values are put in a fixed order: base banner keys, then action and
     * deeplink, then caller params. Because the caller params come last, they win on any key they
     * share with the earlier puts. DEEPLINK_URL is sent even when blank.
     */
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
        consultationDetails: JsonObject? = null,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.BANNER,
            action = Action.IMPRESSION,
            properties = buildMap {
                putAll(bannerProperties(bannerPosition, bannerName, storeId, storeName, filterDetails, sectionName))
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                // Each extra param value is turned into a string before conversion, so an Int 3 is
                // sent as "3".
                putAll(eventParams.mapValues { it.value.toString() }.toEventProperties())
                // The source location is added only when non-blank, and the consultation details
                // only when non-null; otherwise these keys are absent.
                if (sourceLocation.isNotBlank()) put(EventProperty.SOURCE_LOCATION, sourceLocation)
                consultationDetails?.let { put(EventProperty.CONSULTATION_DETAILS, it) }
            },
        )
    }

    /**
     * Banner tap on Puja_L1. Unlike trackBannerImpression, position comes before name here, so
     * positional callers must watch the order. ACTION_TYPE comes from EventAction.CLICKED while
     * the action argument is Action.CLICK.
     */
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
                putAll(bannerProperties(bannerPosition, bannerName, storeId, storeName, filterDetails, sectionName))
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                putAll(eventParams.mapValues { it.value.toString() }.toEventProperties())
            },
        )
    }

    /**
     * Banner carousel swipe. The base keys are built with toPosition, so ELEMENT_POSITION and
     * BANNER_POSITION report the slide the user landed on. Example: a swipe from 1 to 2 sends
     * SCROLL_DEPTH "1-2", both positions as "2", and from_position 1 and to_position 2 as JSON
     * numbers.
     */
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
                putAll(bannerProperties(toPosition, bannerName, storeId, storeName, filterDetails, sectionName))
                put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                put(EventProperty.SCROLL_DEPTH, "$fromPosition-$toPosition")
                put(
                    EventProperty.ELEMENT_DETAILS,
                    buildJsonObject {
                        // Same blank-name fallback as bannerProperties, so the JSON name matches
                        // ELEMENT_NAME.
                        put("banner_name", bannerName.ifBlank { "Puja_L1_banner" })
                        put("from_position", fromPosition)
                        put("to_position", toPosition)
                    },
                )
                // Direction is sent only when non-blank, and the count only when positive (a count
                // of 0 is omitted). The deeplink is sent only when non-blank, unlike the
                // impression and click events.
                if (swipeDirection.isNotBlank()) put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                if (swipeCount > 0) put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                if (deeplinkUrl.isNotBlank()) put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                putAll(eventParams.mapValues { it.value.toString() }.toEventProperties())
            },
        )
    }

    /** A store card shown on puja-l1 (the decompiled app/puja2/PujaFilterAndStoreTracking.kt). */
    fun trackStoreCardImpression(
        storeId: String,
        storeName: String,
        storePosition: Int,
        filterDetails: String,
        filterCategory: String,
        totalFiltersApplied: Int,
    ) {
        // Uses the tracker without a cast. TOTAL_FILTERS_SELECTED is sent even when it is 0,
        // unlike trackStoreCardClick. A blank filter category is sent as "all", and the section
        // position is fixed at "3".
        tracker.trackWidget(ScreenName.PUJA_L1, Widget.STORE, Action.IMPRESSION, buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Card")
            put(EventProperty.ELEMENT_NAME, storeName)
            put(EventProperty.ELEMENT_ID, storeId)
            put(EventProperty.ELEMENT_POSITION, storePosition.toString())
            put(EventProperty.ELEMENT_DETAILS, buildJsonObject { put("store_name", storeName); put("store_id", storeId) })
            put(EventProperty.SECTION_NAME, "store_section")
            put(EventProperty.SECTION_POSITION, "3")
            put(EventProperty.CURRENT_SCREEN, "Puja_L1")
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.STORE_NAME, storeName)
            put(EventProperty.STORE_POSITION, storePosition.toString())
            put(EventProperty.FILTER_DETAILS, parseFilterDetails(filterDetails))
            put(EventProperty.FILTER_CATEGORY, filterCategory.ifBlank { "all" })
            put(EventProperty.TOTAL_FILTERS_SELECTED, totalFiltersApplied.toString())
        })
    }

    /**
     * Store card tap on Puja_L1. Only the store id, name, position and click type are required;
     * the defaults make the filter count, source location and consultation details optional keys.
     */
    fun trackStoreCardClick(
        storeId: String,
        storeName: String,
        storePosition: Int,
        clickType: String,
        elementDetails: JsonObject? = null,
        filterDetails: String = "",
        filterCategory: String = "",
        totalFiltersApplied: Int = 0,
        consultationDetails: JsonObject? = null,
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
                // A caller-supplied element details object replaces the default store name and id
                // object completely.
                put(
                    EventProperty.ELEMENT_DETAILS,
                    elementDetails ?: buildJsonObject {
                        put("store_name", storeName)
                        put("store_id", storeId)
                    },
                )
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.SECTION_POSITION, "3")
                put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                put(EventProperty.STORE_ID, storeId)
                put(EventProperty.STORE_NAME, storeName)
                put(EventProperty.STORE_POSITION, storePosition.toString())
                put(EventProperty.CLICK_TYPE, clickType)
                // ENTRY_SOURCE is always "feed" for this event.
                put(EventProperty.ENTRY_SOURCE, "feed")
                put(EventProperty.FILTER_DETAILS, parseFilterDetails(filterDetails))
                put(EventProperty.FILTER_CATEGORY, filterCategory.ifBlank { "all" })
                // A filter count of 0 or less leaves the key out.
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

    /**
     * Widget shown on Puja_L1. widgetIndex is sent as VISIBLE_CARD_COUNT, and only when positive,
     * so an index of 0 is not sent.
     */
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
                if (widgetIndex > 0) put(EventProperty.VISIBLE_CARD_COUNT, widgetIndex.toString())
                putAll(eventParams.mapValues { it.value.toString() }.toEventProperties())
            },
        )
    }

    /**
     * Widget tap on Puja_L1. widgetIndex becomes ELEMENT_POSITION only when positive. A non-blank
     * itemLabel is sent as a plain string in ELEMENT_DETAILS, not as JSON. Caller params are put
     * last, so they override the same keys.
     */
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
                if (widgetIndex > 0) {
                    put(EventProperty.ELEMENT_POSITION, widgetIndex.toString())
                }
                if (itemLabel.isNotBlank()) {
                    put(EventProperty.ELEMENT_DETAILS, itemLabel)
                }
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                if (deeplinkUrl.isNotBlank()) put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                putAll(eventParams.mapValues { it.value.toString() }.toEventProperties())
            },
        )
    }

    /**
     * Filter chip added. The map is fixed, with no optional keys. The filter name is sent under
     * both FILTER_NAME and FILTER_SELECTED, and the position under both ELEMENT_POSITION and
     * FILTER_POSITION.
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
     * Filter removed. The remaining count is sent twice, as TOTAL_FILTERS_SELECTED and
     * REMAINING_FILTER_COUNT. No filter name or position is sent.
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

    /**
     * Header search icon tap. It has the same shape as trackBookingsClick; the two differ only in
     * widget and element name.
     */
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

    /**
     * Header bookings icon tap; see trackSearchClick for the shared shape.
     */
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
     * Header profile tap. It is reported on ScreenName.APP rather than PUJA_L1, while
     * CURRENT_SCREEN and SOURCE still say "Puja_L1". Unlike search and bookings, it sends no
     * SERVICE_TYPE.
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

    /** A star picked on the puja home's feedback sheet (0 when the sheet was dismissed). */
    fun trackFeedbackRating(rating: Int) {
        // The rating goes in as an Int and RATING_RECORDED as a Boolean, not as strings. A rating
        // of 0 gives RATING_RECORDED false; any positive rating gives true.
        tracker.trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.RATING,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ELEMENT_TYPE to "Bottomsheet",
                EventProperty.CURRENT_SCREEN to "Puja_L1",
                EventProperty.STAR_RATING to rating,
                EventProperty.RATING_RECORDED to (rating > 0),
            )
        )
    }

    /** The feedback sheet's Submit: the rating and how long the comment is (its text is not sent). */
    fun trackFeedbackSubmitted(rating: Int, comment: String) {
        // FEEDBACK_CHAR_COUNT is String.length, which counts UTF-16 code units. An empty comment
        // sends 0.
        tracker.trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.RATING,
            action = Action.SUBMIT,
            properties = mapOf(
                EventProperty.ELEMENT_TYPE to "Bottomsheet",
                EventProperty.CURRENT_SCREEN to "Puja_L1",
                EventProperty.STAR_RATING to rating,
                EventProperty.FEEDBACK_CHAR_COUNT to comment.length,
            )
        )
    }

    /** A reason picked on the feedback sheet. */
    fun trackFeedbackOption(option: String) {
        // The chosen option is sent as given, with no blank check.
        tracker.trackWidget(
            screen = ScreenName.PUJA_L1,
            widget = Widget.RATING,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ELEMENT_TYPE to "Chip",
                EventProperty.CURRENT_SCREEN to "Puja_L1",
                EventProperty.OPTION to option,
            )
        )
    }

    // ── PujaScreen's page events (written from the decompiled PujaScreenTask, PujaExitTracker and
    // SwipeEventCollector) ──

    /**
     * The page's view events, sent once per screen: puja-l1 sends Entry then Impression, puja-l2
     * the page impression with its store, checkout and checkout-add-on the cart impression; other
     * pages send nothing. Returns the current screen's properties (empty unless puja-l1 is the
     * screen shown), which the exit event repeats.
     */
    fun trackPageViewed(
        pageName: String,
        state: CheckoutSuccessState,
        loadTimeMs: Long,
        navCtaMeta: CtaMetaData?,
        cartItem: PujaCartItem?,
        storeName: String,
        sourceLocation: String,
    ): Map<String, String> {
        // The store id is chosen in order: the state's resolved id, then the page's, then the
        // navigation meta's, then "". Example: "", "s12" and meta "s9" resolve to "s12".
        val storeId = state.resolvedStoreId.ifBlank { state.page.resolvedStoreId }
            .ifBlank { navCtaMeta?.storeId.orEmpty() }
        // The when has no else branch, so any other page name sends nothing and falls through to
        // the empty return.
        when (pageName) {
            "puja-l1" -> {
                // The screen snapshot is read before either event is sent. Its keys are turned
                // into their string values for the return at 501.
                val snapshot = CurrentScreenHolder.snapshotFor(ScreenName.PUJA_L1.value)
                // Entry is sent before Impression. Entry carries ACTION_TYPE VIEWED with section
                // "NA"; Impression carries section "Page" and the load time.
                tracker.trackWidget(
                    ScreenName.PUJA_L1, Widget.PAGE, Action.ENTRY,
                    mapOf(
                        EventProperty.ACTION_TYPE to EventAction.VIEWED.value,
                        EventProperty.ELEMENT_TYPE to "Page",
                        EventProperty.ELEMENT_NAME to "Puja_L1",
                        EventProperty.ELEMENT_ID to "Puja_L1",
                        EventProperty.ELEMENT_POSITION to "0",
                        EventProperty.SECTION_NAME to "NA",
                        EventProperty.CURRENT_SCREEN to "Puja_L1",
                    ),
                )
                tracker.trackWidget(
                    ScreenName.PUJA_L1, Widget.PAGE, Action.IMPRESSION,
                    mapOf(
                        EventProperty.ACTION_TYPE to Action.IMPRESSION.value,
                        EventProperty.ELEMENT_TYPE to "Page",
                        EventProperty.ELEMENT_NAME to "Puja_L1",
                        EventProperty.ELEMENT_ID to "Puja_L1",
                        EventProperty.ELEMENT_POSITION to "0",
                        EventProperty.SECTION_NAME to "Page",
                        EventProperty.CURRENT_SCREEN to "Puja_L1",
                        EventProperty.PAGE_LOAD_TIME_MS to loadTimeMs.toString(),
                    ),
                )
                // Only the puja-l1 branch returns early; every other page reaches the empty map
                // below.
                return snapshot.mapKeys { it.key.value }
            }
            "puja-l2" -> {
                // The package name is reported only when the cart's package belongs to this store.
                val selectedPackageName = cartItem?.takeIf { it.storeId == storeId }?.packageName.orEmpty()
                // A source location switches the payload to the page-load shape: element type
                // "Page_load", the fixed name "Puja_L2", "NA" placeholders and SOURCE_LOCATION.
                // Without a source, the payload sends a store JSON object instead.
                val hasSource = sourceLocation.isNotBlank()
                tracker.trackWidget(
                    ScreenName.PUJA_L2, Widget.PAGE, Action.IMPRESSION,
                    buildMap<EventProperty, Any> {
                        put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value)
                        put(EventProperty.ELEMENT_TYPE, if (hasSource) "Page_load" else "Page")
                        // Example: storeName "Kashi" with no source gives "Kashi"; with a source,
                        // or with a blank name, it gives "Puja_L2".
                        put(EventProperty.ELEMENT_NAME, if (hasSource || storeName.isBlank()) "Puja_L2" else storeName)
                        put(EventProperty.SECTION_NAME, "NA")
                        put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                        // STORE_ID is always sent, even when blank, but ELEMENT_ID is added only
                        // when there is an id.
                        put(EventProperty.STORE_ID, storeId)
                        put(EventProperty.STORE_NAME, storeName)
                        put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString())
                        if (storeId.isNotBlank()) put(EventProperty.ELEMENT_ID, storeId)
                        if (hasSource) {
                            put(EventProperty.ELEMENT_POSITION, "NA")
                            put(EventProperty.ELEMENT_DETAILS, "NA")
                            put(EventProperty.SECTION_POSITION, "NA")
                            put(EventProperty.SOURCE_LOCATION, sourceLocation)
                        } else {
                            put(
                                EventProperty.ELEMENT_DETAILS,
                                buildJsonObject {
                                    put("store_name", storeName)
                                    put("store_id", storeId)
                                },
                            )
                        }
                        if (selectedPackageName.isNotBlank()) put(EventProperty.SELECTED_PACKAGE_NAME, selectedPackageName)
                    },
                )
            }
            "checkout", "checkout-add-on" -> {
                // The count is never below 1: no quantities, or only zeros, count as one item.
                val cartItemCount = state.quantities.values.sum().coerceAtLeast(1)
                // Only digits and dots are kept before parsing, so "Rs 1,250.50" becomes 1250.5.
                // An empty result, or one with two dots, fails to parse and gives 0.0.
                val amount = state.totalAmount.filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
                // With no cart item the service type is blank, and the SELECTED_TAB and
                // TAB_DETAILS keys are skipped.
                val serviceType = cartItem?.serviceType.orEmpty()
                tracker.trackWidget(
                    ScreenName.PUJA_CART, Widget.PAGE, Action.IMPRESSION,
                    buildMap<EventProperty, Any> {
                        put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value)
                        put(EventProperty.ELEMENT_TYPE, "Page")
                        put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
                        // Count and amount are each sent twice as strings
                        // (QUANTITY/CART_ITEM_COUNT and AMOUNT/CART_VALUE), and as JSON numbers
                        // inside CART_DETAILS. Example: quantities {a=2, b=1} give "3".
                        put(EventProperty.QUANTITY, cartItemCount.toString())
                        put(EventProperty.CART_ITEM_COUNT, cartItemCount.toString())
                        put(EventProperty.AMOUNT, amount.toString())
                        put(EventProperty.CART_VALUE, amount.toString())
                        put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString())
                        put(
                            EventProperty.CART_DETAILS,
                            buildJsonObject {
                                // The items array holds at most one entry, the cart item's puja
                                // name. It is empty when there is no cart item or the name is
                                // blank.
                                put("items", buildJsonArray { cartItem?.pujaName?.takeIf { it.isNotBlank() }?.let { add(it) } })
                                put("cart_item_count", cartItemCount)
                                put("cart_value", amount)
                            },
                        )
                        // ENTRY_SOURCE is always "direct" on the cart impression.
                        put(EventProperty.ENTRY_SOURCE, "direct")
                        if (storeId.isNotBlank()) {
                            put(EventProperty.STORE_ID, storeId)
                            put(EventProperty.STORE_DETAILS, buildJsonObject { put("store_id", storeId) })
                        }
                        if (serviceType.isNotBlank()) {
                            put(EventProperty.SELECTED_TAB, serviceType)
                            put(EventProperty.TAB_DETAILS, serviceType)
                        }
                    },
                )
            }
        }
        return emptyMap()
    }

    /**
     * The exit event, sent when the screen leaves composition: puja-l1 only once its page view was
     * sent, puja-l2 always (exit type "back" or "forward"); other pages send nothing. Time spent is
     * left out when the clock gives zero or less.
     */
    fun trackPageExit(
        pageName: String,
        filterDetails: String,
        openedAt: Long,
        navCtaMeta: CtaMetaData?,
        isBackExit: Boolean,
        wasViewed: Boolean,
        screenProps: Map<String, String>,
        storeName: String,
        sourceProps: Map<String, String>,
    ) {
        // Elapsed time is measured once, before the page check. openedAt must be epoch
        // milliseconds; a value of now or later gives 0 or less, and the time-spent key is then
        // dropped.
        val delta = Clock.System.now().toEpochMilliseconds() - openedAt
        if (pageName == "puja-l1") {
            // Without a prior puja-l1 page view, no exit is sent. This keeps exits paired with the
            // view events from trackPageViewed.
            if (!wasViewed) return
            tracker.trackWidget(
                ScreenName.PUJA_L1, Widget.PAGE, Action.EXIT,
                buildMap<EventProperty, Any> {
                    put(EventProperty.ACTION_TYPE, Action.EXIT.value)
                    put(EventProperty.ELEMENT_TYPE, "Page")
                    put(EventProperty.ELEMENT_NAME, "Puja_L1")
                    put(EventProperty.SECTION_NAME, "NA")
                    put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                    put(EventProperty.FILTER_DETAILS, parseFilterDetails(filterDetails))
                    if (delta > 0L) put(EventProperty.TIME_SPENT_ON_PAGE, delta.toString())
                    // The screen properties returned by trackPageViewed go in last, so they
                    // replace any of the keys above that they share.
                    putAll(screenProps.toEventProperties())
                },
            )
        } else if (pageName == "puja-l2") {
            // Here the store id comes only from the navigation meta, not from the checkout state
            // as in trackPageViewed, so the two events can report different ids.
            val storeId = navCtaMeta?.storeId ?: ""
            tracker.trackWidget(
                ScreenName.PUJA_L2, Widget.PAGE, Action.EXIT,
                buildMap<EventProperty, Any> {
                    put(EventProperty.ACTION_TYPE, Action.EXIT.value)
                    put(EventProperty.ELEMENT_TYPE, "Page")
                    put(EventProperty.ELEMENT_NAME, "Puja_L2")
                    put(EventProperty.SECTION_NAME, "NA")
                    put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                    put(EventProperty.STORE_ID, storeId)
                    // isBackExit true sends "back"; any other exit is sent as "forward".
                    put(EventProperty.EXIT_TYPE, if (isBackExit) "back" else "forward")
                    if (delta > 0L) put(EventProperty.TIME_SPENT_ON_PAGE, delta.toString())
                    if (storeName.isNotBlank()) put(EventProperty.STORE_DETAILS, PujaEventTracker2.buildStoreDetails(storeId, storeName))
                    // Source properties, such as those from PujaEventTracker2.sourceProperties,
                    // are put last and override the same keys.
                    putAll(sourceProps.toEventProperties())
                },
            )
        }
    }

    /**
     * A new deepest scroll depth milestone (percent) on puja-l1 or puja-l2, with the direction of the
     * scroll that reached it; other pages send nothing.
     */
    fun trackScrollDepth(
        pageName: String,
        depth: Int,
        itemCount: Int,
        swipeCount: Int,
        filterDetails: String,
        filterCategory: String,
        filtersSelected: Int,
        navCtaMeta: CtaMetaData?,
        storeName: String,
        selectedTab: String,
        availableTabs: String,
        direction: String,
        cardCount: Int,
    ) {
        // Only puja-l1 and puja-l2 send; the when has no else branch.
        when (pageName) {
            "puja-l1" -> tracker.trackWidget(
                ScreenName.PUJA_L1, Widget.PAGE, Action.SWIPE,
                buildMap<EventProperty, Any> {
                    // Puja_L1 scroll. The direction is sent under both SCROLL_DIRECTION and
                    // SWIPE_DIRECTION, and itemCount under both MAX_CARD_POSITION_SEEN and
                    // ELEMENT_POSITION. The filter count is always sent, even when 0.
                    put(EventProperty.ACTION_TYPE, EventAction.VERTICAL_SCROLLED.value)
                    put(EventProperty.ELEMENT_TYPE, "page_scroll")
                    put(EventProperty.ELEMENT_NAME, "page_scroll")
                    put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                    put(EventProperty.SCROLL_DEPTH_PERCENTAGE, depth.toString())
                    put(EventProperty.SCROLL_DIRECTION, direction)
                    put(EventProperty.SWIPE_DIRECTION, direction)
                    put(EventProperty.MAX_CARD_POSITION_SEEN, itemCount.toString())
                    put(EventProperty.ELEMENT_POSITION, itemCount.toString())
                    put(EventProperty.VISIBLE_CARD_COUNT, cardCount.toString())
                    put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                    put(EventProperty.FILTER_DETAILS, parseFilterDetails(filterDetails))
                    put(EventProperty.FILTER_CATEGORY, filterCategory.ifBlank { "all" })
                    put(EventProperty.TOTAL_FILTERS_SELECTED, filtersSelected.toString())
                },
            )
            "puja-l2" -> {
                // A missing navigation meta gives an empty store id, which is still sent as
                // STORE_ID.
                val storeId = navCtaMeta?.storeId.orEmpty()
                tracker.trackWidget(
                    ScreenName.PUJA_L2, Widget.PAGE, Action.SWIPE,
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
                        put(EventProperty.SCROLL_DEPTH_PERCENTAGE, depth.toString())
                        put(EventProperty.SCROLL_DIRECTION, direction)
                        put(EventProperty.SWIPE_DIRECTION, direction)
                        put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                        // STORE_DETAILS here is a plain Kotlin map, not a JsonObject as in the
                        // other events. It is sent even when the name or id is blank.
                        put(EventProperty.STORE_DETAILS, mapOf("store_name" to storeName, "store_id" to storeId))
                        if (selectedTab.isNotBlank()) put(EventProperty.SELECTED_TAB, selectedTab)
                        // Tab details are added only when availableTabs has at least one non-blank
                        // entry.
                        PujaEventTracker2.buildTabDetails(availableTabs)?.let { put(EventProperty.TAB_DETAILS, it) }
                    },
                )
            }
        }
    }

    /** The cart nudge on the puja home (the package left in the cart) was shown. */
    fun trackProductOfferShown(item: PujaCartItem, offerProps: JsonObject, filterDetails: String, storeName: String?) {
        // The only cart-nudge event that passes a store name; click and dismiss pass null.
        trackProductOffer(Action.IMPRESSION, Action.IMPRESSION.value, item, offerProps, filterDetails, storeName)
    }

    /** The cart nudge's book button. */
    fun trackProductOfferClicked(item: PujaCartItem, offerProps: JsonObject, filterDetails: String) {
        // Sends action CLICK with action type CLICKED, and no store name.
        trackProductOffer(Action.CLICK, EventAction.CLICKED.value, item, offerProps, filterDetails, null)
    }

    /** The cart nudge's close button. */
    fun trackProductOfferDismissed(item: PujaCartItem, offerProps: JsonObject, filterDetails: String) {
        // Sends action DISMISS with action type CLOSED, and no store name.
        trackProductOffer(Action.DISMISS, EventAction.CLOSED.value, item, offerProps, filterDetails, null)
    }

    /**
     * Shared body for the three cart-nudge events, which differ only in action, action type and
     * store name. The offer properties are sent unchanged as ELEMENT_DETAILS.
     */
    private fun trackProductOffer(
        action: Action,
        actionType: String,
        item: PujaCartItem,
        offerProps: JsonObject,
        filterDetails: String,
        storeName: String?,
    ) {
        tracker.trackWidget(
            ScreenName.PUJA_L1, Widget.CART_NUDGE, action,
            buildMap<EventProperty, Any> {
                put(EventProperty.ACTION_TYPE, actionType)
                put(EventProperty.ELEMENT_TYPE, "Nudge")
                // A blank puja name falls back to the fixed "Cart_nudge" label.
                put(EventProperty.ELEMENT_NAME, item.pujaName.ifBlank { "Cart_nudge" })
                put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                put(EventProperty.STORE_ID, item.storeId)
                put(EventProperty.PRODUCT_ID, item.productId)
                put(EventProperty.PRICE, item.price)
                put(EventProperty.ELEMENT_DETAILS, offerProps)
                put(EventProperty.FILTER_DETAILS, parseFilterDetails(filterDetails))
                // A null or blank store name falls back to the puja name. So click and dismiss
                // report the puja name as store_name when it is non-blank, and send no
                // STORE_DETAILS when both are blank.
                val name = storeName.orEmpty().ifBlank { item.pujaName }
                if (name.isNotBlank()) put(EventProperty.STORE_DETAILS, PujaEventTracker2.buildStoreDetails(item.storeId, name))
            },
        )
    }

}
/**
 * Sends Puja_L2 (puja detail) events and calls trackWidget on the injected tracker directly, with
 * no cast. Its companion builds the store and tab JSON objects used here and by PujaEventTracker.
 */
class PujaEventTracker2(val tracker: AnalyticsTracker) {
    /**
     * Stateless JSON builders, reached as PujaEventTracker2.buildStoreDetails and
     * PujaEventTracker2.buildTabDetails from both classes.
     */
    companion object {
        /**
         * Always returns both keys, store_name then store_id, even when either value is blank.
         */
        fun buildStoreDetails(
            storeId: String,
            storeName: String
        ): JsonObject {
            return buildJsonObject {
                put("store_name", storeName)
                put("store_id", storeId)
            }
    }

    // Turns a comma-separated tab list into {"tabs": [...]}, or null when no tab is left
    fun buildTabDetails(tabs: String): JsonObject? {
        // Example: " Puja , ,Chadhava" gives ["Puja","Chadhava"]. An empty string splits to one
        // empty entry, which the filter removes, so the result is null.
        val tabList = tabs.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        return if (tabList.isNotEmpty()) {
            buildJsonObject {
                put("tabs", buildJsonArray {
                    tabList.forEach { add(it) }
                })
            }
        } else {
            null
        }
    }

    }

    /**
     * Package "participate" tap on Puja_L2. The package name fills ELEMENT_NAME,
     * SELECTED_PACKAGE_NAME and the JSON details. The price is a JSON number in the details and a
     * Double string in CART_VALUE, e.g. 501.0 gives "501.0".
     */
    fun trackParticipateClick(
        storeId: String,
        packageName: String,
        packagePrice: Double,
        storeDetails: Map<String, Any>,
        tabDetails: String,
        selectedTab: String,
        position: Int,
        sourceLocation : String,
        consultationDetails : JsonObject?
    ) {
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "CTA")
            put(EventProperty.ELEMENT_NAME, packageName)
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                put("package_name", packageName)
                put("package_price", packagePrice)
                put("position", position)
            })
            put(EventProperty.CART_VALUE, packagePrice.toString())
            put(EventProperty.SECTION_NAME, "Package_listing")
            put(EventProperty.SECTION_POSITION, "3")
            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.CLICK_TYPE, "participate")
            put(EventProperty.SELECTED_PACKAGE_NAME, packageName)
            put(EventProperty.INTERACTION_TYPE, "participate")
            // An empty store details map leaves the key out. A non-empty map is sent as given, not
            // converted to JSON.
            if (storeDetails.isNotEmpty()) {
                put(EventProperty.STORE_DETAILS, storeDetails)
            }
            if (selectedTab.isNotBlank()) {
                put(EventProperty.SELECTED_TAB, selectedTab)
            }
            // The tab string is parsed by the companion's buildTabDetails; a null result means no
            // TAB_DETAILS key.
            val tabs = buildTabDetails(tabDetails)
            if (tabs != null) {
                put(EventProperty.TAB_DETAILS, tabs)
            }
            if (sourceLocation.isNotBlank()) {
                put(EventProperty.SOURCE_LOCATION, sourceLocation)
            }
            if (consultationDetails != null) {
                put(EventProperty.CONSULTATION_DETAILS, consultationDetails)
            }
        }

        // The properties are built first and sent in this one call; nothing is sent if building
        // throws.
        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.PACKAGE,
            action = Action.CLICK,
            properties = properties
        )
    }

    /**
     * Banner shown on Puja_L2. A blank name falls back to "Puja_details_banner" for ELEMENT_NAME
     * only, while BANNER_NAME keeps the raw, possibly blank, value. FILTER_DETAILS is the string
     * "NA", not a JSON object, and the link goes under DEEPLINK rather than DEEPLINK_URL.
     */
    fun trackBannerImpression(
        storeId: String,
        bannerName: String,
        position: Int,
        storeName: String = "",
        deeplinkUrl: String = "",
        sectionName: String = "Puja_details_banner",
        sourceLocation : String = "",
        consultationDetails: JsonObject? = null
    ) {
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Banner")
            put(EventProperty.ELEMENT_NAME, bannerName.ifBlank { "Puja_details_banner" })
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.BANNER_NAME, bannerName)
            put(EventProperty.BANNER_POSITION, position.toString())
            put(EventProperty.SECTION_NAME, sectionName)

            if (sourceLocation.isNotBlank()) {
                put(EventProperty.SOURCE_LOCATION, sourceLocation)
            }

            if (consultationDetails != null) {
                put(EventProperty.CONSULTATION_DETAILS, consultationDetails)
            }

            // Every key here is distinct, so the order of these puts does not change the result.
            put(EventProperty.SECTION_POSITION, "0")
            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.FILTER_DETAILS, "NA")
            put(EventProperty.DEEPLINK, deeplinkUrl)
            // Store details are added only when a store name is given; the id alone does not add
            // them.
            if (storeName.isNotBlank()) {
                put(EventProperty.STORE_DETAILS, buildStoreDetails(storeId, storeName))
            }
        }

        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.BANNER,
            action = Action.IMPRESSION,
            properties = properties
        )
    }

     /**
      * Bottom sheet closed on Puja_L2. elementName is sent as both element and section name, and
      * defaults to "Temple_details".
      */
     fun trackBottomsheetDismiss(
        storeId: String,
        elementName: String = "Temple_details"
    ) {
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.CLOSED.value)
            put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.SECTION_NAME, elementName)
            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
            put(EventProperty.STORE_ID, storeId)
            if ("".isNotBlank()) {
                put(EventProperty.DISMISS_TYPE, "")
            }
        }

        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.BOTTOMSHEET,
            action = Action.DISMISS,
            properties = properties
        )
    }

    /**
     * Reviews section shown. The count and rating are sent as JSON numbers in ELEMENT_DETAILS and
     * again as strings; Float.toString gives e.g. "4.5" for 4.5f. The element and section position
     * are fixed at "5".
     */
    fun trackReviewsImpression(
        storeId: String,
        reviewCount: Int,
        averageRating: Float,
        storeDetails: Map<String, Any>,
        selectedTab: String,
        tabDetails: String
    ) {
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Section")
            put(EventProperty.ELEMENT_NAME, "Reviews")
            put(EventProperty.ELEMENT_POSITION, "5")
            put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                put("review_count", reviewCount)
                put("average_rating", averageRating)
            })
            put(EventProperty.SECTION_NAME, "Reviews")
            put(EventProperty.SECTION_POSITION, "5")
            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.REVIEW_COUNT, reviewCount.toString())
            put(EventProperty.AVERAGE_RATING, averageRating.toString())
            if (storeDetails.isNotEmpty()) {
                put(EventProperty.STORE_DETAILS, storeDetails)
            }
            if (selectedTab.isNotBlank()) {
                put(EventProperty.SELECTED_TAB, selectedTab)
            }
            val tabs = buildTabDetails(tabDetails)
            if (tabs != null) {
                put(EventProperty.TAB_DETAILS, tabs)
            }
        }

        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.REVIEWS,
            action = Action.IMPRESSION,
            properties = properties
        )
    }
    /**
     * Bottom sheet shown on Puja_L2. The map is fixed, with the given name as both element and
     * section name, and no store details or optional keys.
     */
    fun trackBottomsheetImpression(
        storeId: String,
        elementName: String
    ) {
        val properties = mapOf(
            EventProperty.ACTION_TYPE to Action.IMPRESSION.value,
            EventProperty.ELEMENT_TYPE to "Bottomsheet",
            EventProperty.ELEMENT_NAME to elementName,
            EventProperty.SECTION_NAME to elementName,
            EventProperty.CURRENT_SCREEN to "Puja_L2",
            EventProperty.STORE_ID to storeId
        )

        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.BOTTOMSHEET,
            action = Action.IMPRESSION,
            properties = properties
        )
    }

    /** The package-list sheet opened for a store (the store id from the navigation meta, else the sheet's). */
    fun trackPackageListShown(eventStoreId: String, storeId: String?, storeName: String) {
        // The id is taken from eventStoreId when non-blank, else from storeId, else "". Example:
        // "" and "s7" give "s7".
        val id = eventStoreId.ifBlank { storeId.orEmpty() }
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
            put(EventProperty.ELEMENT_NAME, "Package_list")
            put(EventProperty.SECTION_NAME, "Package_list")
            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
            put(EventProperty.STORE_ID, id)
            if (storeName.isNotBlank()) put(EventProperty.STORE_DETAILS, buildStoreDetails(id, storeName))
        }
        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.BOTTOMSHEET,
            action = Action.IMPRESSION,
            properties = properties
        )
    }

    /** A puja sheet closed; the sheet's key names it. */
    fun trackSheetDismissed(sheetKey: String, storeId: String) {
        // The sheet key becomes both ELEMENT_NAME and SECTION_NAME of the dismiss event.
        trackBottomsheetDismiss(storeId, sheetKey)
    }

    /** Where the page was opened from (the navigation meta's source), as event properties; empty when unknown. */
    fun sourceProperties(cta: CtaMetaData?): Map<String, String> {
        // The result is keyed by the property's string value, so it fits trackPageExit's
        // sourceProps parameter. A null meta, or an empty source from ctaMetaSource, gives an
        // empty map.
        val source = ctaMetaSource(cta)
        return if (source.isNotEmpty()) mapOf(EventProperty.SOURCE_PAGE.value to source) else emptyMap()
    }
}
