/*
 * Turns home-screen interactions into analytics events. Each public method builds one property map
 * and passes it to the injected AnalyticsTracker's trackWidget with screen HOME, and every event
 * reports "Home" as the current screen. Banner clicks, impressions and swipes all go through the
 * private trackBanner, which varies only the action, the action type string and the optional swipe
 * fields. Section, tile and element events build their maps inline. Caller-supplied eventParams
 * are added after the fixed properties, so any converted entry whose key matches a property
 * already set replaces it. The class keeps no state besides the tracker, so its methods can be
 * called in any order.
 */
package io

import analytics4.AnalyticsTracker
import analytics4.EventAction
import analytics4.toEventProperties
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class HomeTracker(
    private val tracker: AnalyticsTracker,
) {
    /**
     * Click on a home banner. The action type is EventAction.CLICKED's value rather than
     * Action.CLICK's, and the String-valued params widen to Map<String, Any?> for trackBanner.
     */
    fun trackBannerClick(
        bannerName: String,
        elementPosition: Int,
        sectionPosition: Int,
        elementDetails: String,
        sectionName: String,
        eventParams: Map<String, String>,
    ) = trackBanner(Action.CLICK, EventAction.CLICKED.value, bannerName, elementPosition, sectionPosition, elementDetails, sectionName, eventParams)

    /**
     * Generic section event whose Action is chosen by the caller. The element position is always
     * sent as "NA", and sectionPosition is passed through unchanged as a string.
     */
    fun trackSectionClick(
        action: Action,
        elementType: String,
        elementName: String,
        sectionName: String,
        sectionPosition: String,
        eventParams: Map<String, String>,
        entryPoint: String? = null,
    ) {
        tracker.trackWidget(
            screen = ScreenName.HOME,
            widget = Widget.SECTION,
            action = action,
            properties =
                buildMap {
                    // Only a click is reported with EventAction.CLICKED's value. Any other action,
                    // such as an impression, sends its own Action value instead.
                    put(
                        EventProperty.ACTION_TYPE,
                        if (action == Action.CLICK) EventAction.CLICKED.value else action.value,
                    )
                    put(EventProperty.ELEMENT_TYPE, elementType)
                    put(EventProperty.ELEMENT_NAME, elementName)
                    put(EventProperty.ELEMENT_POSITION, "NA")
                    put(EventProperty.SECTION_NAME, sectionName)
                    put(EventProperty.SECTION_POSITION, sectionPosition)
                    put(EventProperty.CURRENT_SCREEN, "Home")
                    // The entry point is sent only when the caller passes one. The default null
                    // leaves the property out rather than sending an empty value.
                    if (entryPoint != null) {
                        put(EventProperty.ENTRY_POINT, entryPoint)
                    }
                    // Added last, so any converted parameter whose key equals one set above
                    // overwrites it.
                    putAll(eventParams.toEventProperties())
                },
        )
    }

    /**
     * Touchpoint tile event. The section name is fixed to "touchpoints", and both Int positions
     * are converted to strings.
     */
    fun trackTileClick(
        action: Action,
        label: String,
        elementPosition: Int,
        sectionPosition: Int,
        tag: String? = null,
        eventParams: Map<String, String>,
    ) {
        tracker.trackWidget(
            screen = ScreenName.HOME,
            widget = Widget.SECTION,
            action = action,
            properties =
                buildMap {
                    put(
                        EventProperty.ACTION_TYPE,
                        if (action == Action.CLICK) EventAction.CLICKED.value else action.value,
                    )
                    put(EventProperty.ELEMENT_TYPE, "Tile")
                    put(EventProperty.ELEMENT_NAME, label)
                    put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
                    put(EventProperty.SECTION_NAME, "touchpoints")
                    put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                    put(EventProperty.CURRENT_SCREEN, "Home")
                    // Only clicks carry the "home_tile" entry point; any other action from this
                    // method sends none.
                    if (action == Action.CLICK) {
                        put(EventProperty.ENTRY_POINT, "home_tile")
                    }
                    // A null, empty or whitespace-only tag leaves the property out. For label
                    // "Offers" and tag "New", the value is the JSON string
                    // {"tile":"Offers","tag":"New"}.
                    if (!tag.isNullOrBlank()) {
                        put(
                            EventProperty.TAG_DETAILS,
                            buildJsonObject {
                                put("tile", label)
                                put("tag", tag)
                            }.toString(),
                        )
                    }
                    putAll(eventParams.toEventProperties())
                },
        )
    }

    /**
     * Click on an element inside a named section. Unlike trackSectionClick, it takes no caller
     * params and sends numeric positions.
     */
    fun trackSectionElementClick(
        elementPosition: Int,
        sectionPosition: Int,
        elementType: String,
        elementName: String,
        sectionName: String,
        elementDetails: String,
    ) {
        tracker.trackWidget(
            screen = ScreenName.HOME,
            widget = Widget.SECTION,
            action = Action.CLICK,
            properties =
                buildMap {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, elementType)
                    put(EventProperty.ELEMENT_NAME, elementName)
                    put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
                    put(EventProperty.SECTION_NAME, sectionName)
                    put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                    put(EventProperty.CURRENT_SCREEN, "Home")
                    // Blank details are left out rather than sent as an empty string;
                    // trackSectionImpression and trackBanner follow the same rule.
                    if (elementDetails.isNotBlank()) {
                        put(EventProperty.ELEMENT_DETAILS, elementDetails)
                    }
                },
        )
    }

    fun trackSectionImpression(
        elementType: String,
        position: Int,
        elementName: String,
        sectionName: String,
        elementDetails: String,
    ) {
        tracker.trackWidget(
            screen = ScreenName.HOME,
            widget = Widget.SECTION,
            action = Action.IMPRESSION,
            properties =
                buildMap {
                    put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                    put(EventProperty.ELEMENT_TYPE, elementType)
                    put(EventProperty.ELEMENT_NAME, elementName)
                    // One position value feeds both the element and the section position, so
                    // position 3 sends "3" for each.
                    put(EventProperty.ELEMENT_POSITION, position.toString())
                    if (elementDetails.isNotBlank()) {
                        put(EventProperty.ELEMENT_DETAILS, elementDetails)
                    }
                    put(EventProperty.SECTION_NAME, sectionName)
                    put(EventProperty.SECTION_POSITION, position.toString())
                    put(EventProperty.CURRENT_SCREEN, "Home")
                },
        )
    }

    fun trackBannerImpression(
        bannerName: String,
        bannerPosition: Int,
        sectionPosition: Int,
        elementDetails: String,
        sectionName: String,
        eventParams: Map<String, Any?>,
    ) = trackBanner(Action.IMPRESSION, Action.IMPRESSION.value, bannerName, bannerPosition, sectionPosition, elementDetails, sectionName, eventParams)

    /**
     * Swipe values are converted to strings, so swipeCount 2 and swipePercentage 40 become "2" and
     * "40". The action type is EventAction.SCROLLED's value, while the widget action is
     * Action.SWIPE.
     */
    fun trackBannerSwipe(
        bannerName: String,
        bannerPosition: Int,
        sectionPosition: Int,
        swipeDirection: String,
        swipeCount: Int,
        swipePercentage: Int,
        elementDetails: String,
        sectionName: String,
        eventParams: Map<String, Any?>,
    ) = trackBanner(
        Action.SWIPE, EventAction.SCROLLED.value, bannerName, bannerPosition, sectionPosition, elementDetails, sectionName, eventParams,
        swipe = mapOf(
            EventProperty.SWIPE_DIRECTION to swipeDirection,
            EventProperty.SWIPE_COUNT to swipeCount.toString(),
            EventProperty.SWIPE_PERCENTAGE to swipePercentage.toString(),
        ),
    )

    /**
     * A home banner event (click, impression, swipe): [swipe] follows the banner position, and the caller's
     * parameters go last with null values left out.
     */
    private fun trackBanner(
        action: Action,
        actionType: String,
        bannerName: String,
        bannerPosition: Int,
        sectionPosition: Int,
        elementDetails: String,
        sectionName: String,
        eventParams: Map<String, Any?>,
        swipe: Map<EventProperty, String> = emptyMap(),
    ) {
        tracker.trackWidget(
            screen = ScreenName.HOME,
            widget = Widget.BANNER,
            action = action,
            properties =
                buildMap {
                    put(EventProperty.ACTION_TYPE, actionType)
                    put(EventProperty.ELEMENT_TYPE, "Banner")
                    put(EventProperty.ELEMENT_NAME, bannerName)
                    put(EventProperty.ELEMENT_POSITION, bannerPosition.toString())
                    put(EventProperty.SECTION_NAME, sectionName)
                    // A section position of zero or below leaves the property out, so
                    // sectionPosition 0 sends nothing while 2 sends "2".
                    if (sectionPosition > 0) {
                        put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                    }
                    put(EventProperty.CURRENT_SCREEN, "Home")
                    // The banner position is sent twice, once as the element position and once as
                    // the banner position.
                    put(EventProperty.BANNER_POSITION, bannerPosition.toString())
                    putAll(swipe)
                    if (elementDetails.isNotBlank()) {
                        put(EventProperty.ELEMENT_DETAILS, elementDetails)
                    }
                    // Null parameter values are dropped and the rest are converted to strings
                    // before conversion, so {"slot" to 1, "promo" to null} becomes {"slot" to
                    // "1"}.
                    putAll(eventParams.mapNotNull { (k, v) -> v?.let { k to it.toString() } }.toMap().toEventProperties())
                },
        )
    }

    init {
        // The previous screen is always empty here, so no screen property is set.
        if (("".isNotBlank())) {
            tracker.setScreenProperties(mapOf(ScreenProperty.PREVIOUS_SCREEN to ""))
        }
    }
}
