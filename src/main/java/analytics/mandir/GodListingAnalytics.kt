package analytics.mandir

import analytics4.AnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * Analytics tracker for Mandir God Listing interactions.
 *
 * Tracks click events in the god listing.
 * Uses CAM constants for event tracking.
 */
class GodListingAnalytics(
    val tracker: AnalyticsTracker
) {

    /**
     * Track a click in the Mandir god listing.
     *
     * @param godName Name of the god, used when [elementName] is blank
     * @param position Position in the listing
     * @param clickType Type of click
     * @param elementType Type of element clicked
     * @param elementName Name of the clicked element; replaces [godName] when not blank
     * @param elementDetails Extra element details, sent only when not blank
     * @param selectedGodsJson Selected gods as JSON
     * @param selectedGodIds IDs of the selected gods
     */
    fun trackGodListingClick(
        godName: String = "",
        position: Int = 0,
        clickType: String ,
        elementType: String = "Widget",
        elementName: String = "",
        elementDetails: String = "",
        selectedGodsJson: String,
        selectedGodIds: String = "NA"
    ) {
        // An empty elementName falls back to godName; if both are blank, the element-name property
        // is left out of the event.
        val actualGodName = elementName.ifBlank { godName }

        tracker.trackEvent(
            ScreenName.MANDIR,
            Widget.GOD_LISTING,
            Action.CLICK,
            buildMap {
                // The action type is always sent as clicked, whatever clickType says; clickType
                // goes in its own property.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, elementType)
                // Position is sent as text, so the default of 0 appears as "0" rather than being
                // dropped.
                put(EventProperty.ELEMENT_POSITION, position.toString())
                if (actualGodName.isNotBlank()) {
                    put(EventProperty.ELEMENT_NAME, actualGodName)
                }
                // Blank details are left out of the event rather than sent as an empty value.
                if (elementDetails.isNotBlank()) {
                    put(EventProperty.ELEMENT_DETAILS, elementDetails)
                }
                put(EventProperty.CLICK_TYPE, clickType)
                // Section, current and previous screen are fixed here, so this event always reads
                // as the Mandir god list, whichever screen calls it.
                put(EventProperty.SECTION_NAME, "mandir_god_listing")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "God_list")
                put(ScreenProperty.PREVIOUS_SCREEN, "Mandir")
                put(EventProperty.OTHER_FEATURES_ON, "NA")
                // Passed through unchanged; the caller must supply valid JSON, since nothing here
                // checks it.
                put(EventProperty.SELECTED_GOD_ELEMENT_NAME, selectedGodsJson)
                put(EventProperty.SELECTED_GOD_ID, selectedGodIds)
            }
        )
    }
}
