package menutracking

import analytics.screens.ProfileTracker
import analytics4.AnalyticsTracker
import androidx.compose.runtime.MutableState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.JsonElement
import profile.response.ActionListItem

/**
 * Events of the side menu (the drawer's profile menu): item impressions and clicks, and the
 * drawer opening and closing.
 */
class MenuTracker(private val analytics: AnalyticsTracker) {
    private val profileTracker = ProfileTracker(analytics)

    /** One impression of the menu row at [position] (1-based within its group). */
    fun trackImpression(position: Int, item: ActionListItem, extras: Map<String, JsonElement?>) {
        analytics.trackWidget(ScreenName.SIDE_MENU, Widget.MENU, Action.IMPRESSION, itemProperties(position, item, extras))
    }

    /** A tap on the menu row at [position]; consult bookings rows carry the consult flag. */
    fun trackClick(position: Int, item: ActionListItem, extras: Map<String, JsonElement?>, isConsultBookings: Boolean) {
        val properties = itemProperties(position, item, extras)
        if (isConsultBookings) properties[EventProperty.ELEMENT_TYPE] = "consult_bookings"
        analytics.trackWidget(ScreenName.SIDE_MENU, Widget.MENU, Action.CLICK, properties)
    }

    /**
     * Called on first composition and whenever the drawer opens or closes. An open is reported
     * once per opening; the close after it only when no menu navigation closed the drawer.
     */
    fun trackDrawerVisibility(isOpen: Boolean, closedByNavigation: MutableState<Boolean>, openTracked: MutableState<Boolean>) {
        if (isOpen) {
            if (!openTracked.value) {
                openTracked.value = true
                closedByNavigation.value = false
                profileTracker.trackEvent(Widget.PAGE, Action.IMPRESSION, "Page_load", "Profile", "NA")
            }
        } else if (openTracked.value) {
            openTracked.value = false
            // A dismiss is tracked only if no menu action closed the drawer.
            if (!closedByNavigation.value) profileTracker.trackEvent(Widget.MENU, Action.DISMISS, "Dismiss", "Page", "NA")
            closedByNavigation.value = false
        }
    }

    private fun itemProperties(position: Int, item: ActionListItem, extras: Map<String, JsonElement?>): MutableMap<EventProperty, Any?> =
        mutableMapOf(
            EventProperty.ELEMENT_NAME to item.title,
            EventProperty.ELEMENT_POSITION to position.toString(),
            EventProperty.ELEMENT_DETAILS to extras.mapValues { it.value?.toString() }
        )
}
