package analytics.screens

import analytics4.AnalyticsTracker
import analytics4.EventAction
import analytics4.EventParamMapper
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Analytics tracker for the Profile screen.
 */
class ProfileTracker(
    private val tracker: AnalyticsTracker
) {
    /**
     * Consult bookings widget click.
     * The widget is looked up by its value "ConsultBookings"; nothing is tracked if none matches.
     * [extraProperties] are mapped via [EventParamMapper].
     */
    fun trackConsultBookingClick(
        action: Action = Action.CLICK,
        itemPosition: Int,
        /** Sent as TAG_DETAILS when not blank */
        product: String? = null,
        extraProperties: Map<String, String?> = emptyMap()
    ) {
        // Nothing is tracked when no Widget value equals "ConsultBookings".
        val widget = Widget.entries.firstOrNull { it.value == "ConsultBookings" } ?: return
        val mapped = buildMap {
            // A CLICK action is reported with the CLICKED value; any other action keeps its own
            // value.
            put(EventProperty.ACTION_TYPE, if (action == Action.CLICK) EventAction.CLICKED.value else action.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, "Consult_bookings")
            // Position is sent as a decimal string, so 0 becomes "0".
            put(EventProperty.ELEMENT_POSITION, itemPosition.toString())
            put(EventProperty.SECTION_NAME, "User_info")
            put(EventProperty.SECTION_POSITION, "NA")
            put(EventProperty.CURRENT_SCREEN, "Profile")
            // A null or blank product leaves TAG_DETAILS out entirely rather than sending an empty
            // tag.
            if (!product.isNullOrBlank()) {
                // Sent as a JSON object string, for example {"tag":"astro"}.
                put(EventProperty.TAG_DETAILS, buildJsonObject { put("tag", product) }.toString())
            }
            // Mapped extra properties go in last, so a key they share with the fixed ones replaces
            // the fixed value.
            putAll(EventParamMapper.toEventProperties(extraProperties.mapValues { it.value.orEmpty() }))
        }
        tracker.trackWidget(
            screen = ScreenName.PROFILE,
            widget = widget,
            action = action,
            properties = mapped
        )
    }

    /**
     * Track a profile widget click with the given element and section.
     */
    fun trackWidgetClick(
        widget: Widget,
        action: Action = Action.CLICK,
        elementType: String,
        elementName: String,
        sectionName: String
    ) {
        tracker.trackWidget(
            screen = ScreenName.PROFILE,
            widget = widget,
            action = action,
            properties = buildMap {
                // Same CLICK to CLICKED mapping as the consult bookings event.
                put(EventProperty.ACTION_TYPE, if (action == Action.CLICK) EventAction.CLICKED.value else action.value)
                put(EventProperty.ELEMENT_TYPE, elementType)
                put(EventProperty.ELEMENT_NAME, elementName)
                // Position is not known for these widgets, so "NA" is sent.
                put(EventProperty.ELEMENT_POSITION, "NA")
                put(EventProperty.SECTION_NAME, sectionName)
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "Profile")
            }
        )
    }

    /** A profile page event (the drawer's page load and dismiss), in the shape of [trackWidgetClick]. */
    fun trackEvent(widget: Widget, action: Action, elementType: String, elementName: String, sectionName: String) =
        trackWidgetClick(widget, action, elementType, elementName, sectionName)
}
