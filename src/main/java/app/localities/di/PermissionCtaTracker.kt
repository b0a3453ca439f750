/*
 * Sends the analytics events for the permission popup and the city search by casting the injected
 * AnalyticsTracker to CamAnalyticsTracker and calling trackWidget with fixed screen, widget and
 * property values, so the tracker passed in must be a CamAnalyticsTracker. The city search events
 * share one private helper, which adds the element name and the Lanvomex current screen to any
 * extra properties. trackCitySearchClosed needs the epoch-ms time taken when the search was
 * opened.
 */
package app.localities.di

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

/**
 * Wraps AnalyticsTracker for typed CTA tracking.
 */
class PermissionCtaTracker(
    val tracker: AnalyticsTracker
) {

    /**
     * Tracks a CTA click on the location permission popup of the Lanvomex screen.
     */
    fun trackCtaClick(
        ctaName: String
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PERMISSION,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Popup",
                EventProperty.ELEMENT_NAME to "Location",
                EventProperty.SECTION_NAME to "Location_popup",
                EventProperty.CURRENT_SCREEN to "Lanvomex",
                EventProperty.CLICK_TYPE to "CTA",
                EventProperty.CTA_NAME to ctaName

            )
        )
    }

    /** The city search's events (LanvomexScreensKt.citySearchScreen): opened, closed after [openedAt] (epoch ms), typing started, a city chosen. */
    private fun trackCitySearch(action: Action, elementName: String, extra: Map<EventProperty, Any> = emptyMap()) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.LOCATION,
            widget = Widget.SEARCH,
            action = action,
            properties = mapOf(
                EventProperty.ELEMENT_NAME to elementName,
                EventProperty.CURRENT_SCREEN to "Lanvomex"
            ) + extra
        )
    }

    fun trackCitySearchOpened() = trackCitySearch(Action.ENTRY, "City_search")

    /**
     * Time spent is whole seconds by integer division: opened at 1000 and closed at 3500 gives
     * 2500 ms, sent as 2.
     */
    fun trackCitySearchClosed(openedAt: Long) =
        trackCitySearch(Action.EXIT, "City_search", mapOf(EventProperty.TIME_SPENT_SEC to (System.currentTimeMillis() - openedAt) / 1000))

    fun trackCitySearchStarted() = trackCitySearch(Action.STARTED, "City_search")

    /**
     * Sends the typed query with the chosen locality's displayName, and the element name changes
     * from City_search to City.
     */
    fun trackCitySelected(query: String, locality: Locality) =
        trackCitySearch(Action.CLICK, "City", mapOf(EventProperty.SEARCH_QUERY to query, EventProperty.CITY_NAME to locality.displayName))
}
