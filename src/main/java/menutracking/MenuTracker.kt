package menutracking

import analytics.screens.ProfileTracker
import analytics4.AnalyticsTracker
import androidx.compose.runtime.MutableState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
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

    /**
     * A tap on the menu row at [position], as the compiled row click (app/profile2/ProfileItemClickHandler.kt) sends
     * it: a consult bookings row its consult bookings click with the row's badge and event params, else a booking
     * history row (its link names booking_history) the My bookings click; other rows send none.
     */
    fun trackClick(position: Int, item: ActionListItem, extras: Map<String, JsonElement?>, isConsultBookings: Boolean) {
        if (isConsultBookings) {
            profileTracker.trackConsultBookingClick(Action.CLICK, position, item.badgeText,
                extras.mapValues { (_, value) -> if (value is JsonPrimitive) value.contentOrNull else value?.toString() })
        } else if ((item.cta?.actionAttr?.deeplink ?: "").contains("booking_history", ignoreCase = true)) {
            profileTracker.trackWidgetClick(Widget.MY_BOOKING, Action.CLICK, "Widget", "My_bookings", "User_info")
        }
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
