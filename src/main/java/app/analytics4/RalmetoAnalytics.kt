/*
 * Sends analytics events for the Ralmeto details screen through the given tracker. The constructor
 * records the previous screen once. Each track method builds one property map and hands it to
 * trackWidget with a fixed screen, widget and action. Page clicks go under the view tab widget,
 * while banner impressions and clicks go under the banners widget. Required fields are always put,
 * even when blank, and optional ones are added only when non-blank. The methods keep no state
 * between calls, so after construction they can be called in any order.
 */
package app.analytics4

import analytics4.AnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * Builds Ralmeto screen events. Blank optional values are left out of the map instead of being
 * sent as empty strings.
 */
class RalmetoAnalytics(
    val tracker: AnalyticsTracker,
    previousScreen: String,
) {
    /**
     * This is the same previous-screen step as in PreviousScreenTracker: the map holds at most one
     * entry, so the tracker is called only when previousScreen is non-blank.
     */
    init {
        val sp = mutableMapOf<ScreenProperty, String>()
        if (previousScreen.isNotBlank()) sp[ScreenProperty.PREVIOUS_SCREEN] = previousScreen
        if (sp.isNotEmpty()) tracker.setScreenProperties(sp)
    }

    /**
     * Logs a click on the details page itself; element and section values are fixed strings, and
     * only the rashi, date and location vary.
     */
    fun trackPageClick(
        selectedRashi: String, selectedDate: String,
        rashiDetails: String = "", city: String = "", state: String = "",
    ) {
        tracker.trackWidget(
            ScreenName.RALMETO, Widget.VIEW_TAB, Action.CLICK,
            buildMap {
                // Action type comes from EventAction.CLICKED here, while the impression event
                // below uses Action.IMPRESSION.value.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Page")
                put(EventProperty.ELEMENT_NAME, "Ralmeto_details_page")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.CURRENT_SCREEN, "Ralmeto_details")
                // Selected rashi is always put, even when blank, unlike the fields after it.
                put(EventProperty.SELECTED_RASHI, selectedRashi)
                if (selectedDate.isNotBlank()) put(EventProperty.SELECTED_DATE, selectedDate)
                if (rashiDetails.isNotBlank()) put(EventProperty.RASHI_DETAILS, rashiDetails)
                if (city.isNotBlank()) put(EventProperty.CITY_NAME, city)
                if (state.isNotBlank()) put(EventProperty.STATE, state)
            })
    }

    /**
     * Logs a banner being shown; bannerName has no default although rashiCategory before it does,
     * so a caller that skips rashiCategory must pass bannerName by name.
     */
    fun trackBannerImpression(
        elementName: String, elementPosition: Int, elementDetails: String,
        selectedRashi: String, selectedDate: String, rashiDetails: String,
        rashiCategory: String = "", bannerName: String,
        city: String = "", state: String = "",
    ) {
        tracker.trackWidget(
            ScreenName.RALMETO, Widget.BANNERS, Action.IMPRESSION,
            buildMap {
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.ELEMENT_TYPE, "Banner")
                put(EventProperty.ELEMENT_NAME, elementName)
                // Position is sent as its decimal text, so 3 becomes "3"; the click event below
                // carries no position.
                put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
                if (elementDetails.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, elementDetails)
                put(EventProperty.SECTION_NAME, "Promotional_banners")
                put(EventProperty.CURRENT_SCREEN, "Ralmeto_details")
                put(EventProperty.SELECTED_RASHI, selectedRashi)
                if (selectedDate.isNotBlank()) put(EventProperty.SELECTED_DATE, selectedDate)
                if (rashiDetails.isNotBlank()) put(EventProperty.RASHI_DETAILS, rashiDetails)
                if (rashiCategory.isNotBlank()) put(EventProperty.RASHI_CATEGORY, rashiCategory)
                if (bannerName.isNotBlank()) put(EventProperty.BANNER_NAME, bannerName)
                if (city.isNotBlank()) put(EventProperty.CITY_NAME, city)
                if (state.isNotBlank()) put(EventProperty.STATE, state)
            })
    }

    /**
     * Logs a banner tap with the same properties as the impression, except that it has no position
     * and takes its action type from EventAction.CLICKED.
     */
    fun trackBannerClick(
        elementName: String, elementDetails: String,
        selectedRashi: String, selectedDate: String, rashiDetails: String,
        rashiCategory: String = "", bannerName: String,
        city: String = "", state: String = "",
    ) {
        tracker.trackWidget(
            ScreenName.RALMETO, Widget.BANNERS, Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Banner")
                put(EventProperty.ELEMENT_NAME, elementName)
                if (elementDetails.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, elementDetails)
                put(EventProperty.SECTION_NAME, "Promotional_banners")
                put(EventProperty.CURRENT_SCREEN, "Ralmeto_details")
                put(EventProperty.SELECTED_RASHI, selectedRashi)
                if (selectedDate.isNotBlank()) put(EventProperty.SELECTED_DATE, selectedDate)
                if (rashiDetails.isNotBlank()) put(EventProperty.RASHI_DETAILS, rashiDetails)
                if (rashiCategory.isNotBlank()) put(EventProperty.RASHI_CATEGORY, rashiCategory)
                if (bannerName.isNotBlank()) put(EventProperty.BANNER_NAME, bannerName)
                if (city.isNotBlank()) put(EventProperty.CITY_NAME, city)
                if (state.isNotBlank()) put(EventProperty.STATE, state)
            })
    }
}
