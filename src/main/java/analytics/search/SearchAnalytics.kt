/*
 * Builds the search screen's event properties and hands them to the shared tracker. previousScreen
 * is state that every method reads, so it has to be set before events go out, or they carry null.
 * entryEventProperties only returns its map for the caller to send, while the two click methods
 * send widget clicks on the search screen themselves.
 */
package analytics.search

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.JsonArray

/**
 * Events of the search screen; every event carries the screen the user came from.
 */
class SearchAnalytics(val tracker: AnalyticsTracker) {

    /** Screen shown before search, set when the search is opened. */
    var previousScreen: String? = null

    /**
     * Returns the properties without sending them: the previous screen (null while unset) and the
     * seconds spent that the caller measured.
     */
    fun entryEventProperties(timeSpentSec: Long): Map<Property, Any?> = mapOf(
        ScreenProperty.PREVIOUS_SCREEN to previousScreen,
        EventProperty.TIME_SPENT_SEC to timeSpentSec,
    )

    /**
     * The caller passes in the current screen; the element type is fixed as "back_button".
     */
    fun trackBackClick(
        elementName: String,
        sectionName: String,
        sectionPosition: String,
        currentScreen: String,
        resultsShown: Int,
        searchResultDetails: JsonArray,
        keyword: String,
        timeSpentSec: Long,
    ) {
        // Sent as a click on the back widget; the result details JSON array is put in the map as
        // it arrives.
        tracker.trackWidget(
            ScreenName.SEARCH,
            Widget.BACK,
            Action.CLICK,
            mapOf(
                EventProperty.ELEMENT_TYPE to "back_button",
                EventProperty.ELEMENT_NAME to elementName,
                EventProperty.SECTION_NAME to sectionName,
                EventProperty.SECTION_POSITION to sectionPosition,
                EventProperty.CURRENT_SCREEN to currentScreen,
                ScreenProperty.PREVIOUS_SCREEN to previousScreen,
                EventProperty.RESULTS_SHOWN to resultsShown,
                EventProperty.SEARCH_RESULT_DETAILS to searchResultDetails,
                EventProperty.KEYWORD to keyword,
                EventProperty.TIME_SPENT_SEC to timeSpentSec,
            )
        )
    }

    /**
     * Clicks on results or other widgets; the positions arrive as strings.
     */
    fun trackClick(
        elementType: String,
        elementName: String,
        elementPosition: String,
        sectionName: String,
        clickType: String,
        resultsShown: Int,
        keyword: String,
    ) {
        // Unlike trackBackClick, the current screen is fixed as "Search", and no time spent or
        // result details are sent.
        tracker.trackWidget(
            ScreenName.SEARCH,
            Widget.WIDGET,
            Action.CLICK,
            mapOf(
                EventProperty.ELEMENT_TYPE to elementType,
                EventProperty.ELEMENT_NAME to elementName,
                EventProperty.ELEMENT_POSITION to elementPosition,
                EventProperty.SECTION_NAME to sectionName,
                EventProperty.CLICK_TYPE to clickType,
                EventProperty.CURRENT_SCREEN to "Search",
                ScreenProperty.PREVIOUS_SCREEN to previousScreen,
                EventProperty.RESULTS_SHOWN to resultsShown,
                EventProperty.KEYWORD to keyword,
            )
        )
    }
}
