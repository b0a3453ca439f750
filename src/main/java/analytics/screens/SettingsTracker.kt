/*
 * Builds a fixed property map for each Settings screen event and hands it to the shared
 * AnalyticsTracker through trackWidget, so the tracker is the only state the class holds. The
 * constructor can set the previous screen once, before any event is sent. Click events send
 * EventAction.CLICKED as their action type, while impression events send Action.IMPRESSION. Both
 * confirmation impressions go through one private helper, and the logout success event is filed
 * under the app screen.
 */
package analytics.screens

import analytics4.AnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * Analytics tracker for the Settings screen.
 *
 * Element names:
 * - Delete_Account_confirmation (popup DELETE confirmation click)
 * - Logout_confirmation (popup LOGOUT confirmation click)
 */
class SettingsTracker(
    private val tracker: AnalyticsTracker,
    previousScreen: String = ""
) {

    /**
     * Runs once per instance, so the previous screen is set before any event this tracker sends; a
     * blank value, including the default, makes no call.
     */
    init {
        if (previousScreen.isNotBlank()) {
            tracker.setScreenProperties(
                mapOf(ScreenProperty.PREVIOUS_SCREEN to previousScreen)
            )
        }
    }

    /**
     * clickType is forwarded as CLICK_TYPE without checks, and the element name is the one
     * trackDeleteAccountImpression sends, so the click and its impression share an element.
     */
    fun trackDeleteAccountClick(clickType: String) {
        tracker.trackWidget(
            screen = ScreenName.SETTINGS,
            widget = Widget.BOTTOMSHEET,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Widget",
                EventProperty.ELEMENT_NAME to "Delete_Account_confirmation",
                EventProperty.SECTION_NAME to "Bottomsheet",
                EventProperty.CURRENT_SCREEN to "Settings_screen",
                EventProperty.CLICK_TYPE to clickType
            )
        )
    }

    /**
     * Mirrors trackDeleteAccountClick except for the element name, which matches the one sent by
     * trackLogoutImpression.
     */
    fun trackLogoutClick(clickType: String) {
        tracker.trackWidget(
            screen = ScreenName.SETTINGS,
            widget = Widget.BOTTOMSHEET,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Widget",
                EventProperty.ELEMENT_NAME to "Logout_confirmation",
                EventProperty.SECTION_NAME to "Bottomsheet",
                EventProperty.CURRENT_SCREEN to "Settings_screen",
                EventProperty.CLICK_TYPE to clickType
            )
        )
    }

    /** The settings page's impression, sent once when the page opens. */
    fun trackPageImpression() {
        // Unlike the click events, no ELEMENT_NAME is sent, and ACTION_TYPE comes from Action
        // rather than EventAction.
        tracker.trackWidget(
            screen = ScreenName.SETTINGS,
            widget = Widget.PAGE,
            action = Action.IMPRESSION,
            properties = mapOf(
                EventProperty.ACTION_TYPE to Action.IMPRESSION.value,
                EventProperty.ELEMENT_TYPE to "Page",
                EventProperty.SECTION_NAME to "Page",
                EventProperty.CURRENT_SCREEN to "Settings_screen",
                EventProperty.PAGE_LOAD_TIME_MS to 0L.toString()
            )
        )
    }

    /** The logout confirmation's impression, sent when it shows. */
    fun trackLogoutImpression() = trackConfirmationImpression("Logout_confirmation")

    /** The delete account confirmation's impression, sent when it shows. */
    fun trackDeleteAccountImpression() = trackConfirmationImpression("Delete_Account_confirmation")

    /**
     * The two confirmation impressions differ only in elementName; ELEMENT_TYPE is Bottomsheet
     * here while the matching clicks send Widget.
     */
    private fun trackConfirmationImpression(elementName: String) {
        tracker.trackWidget(
            screen = ScreenName.SETTINGS,
            widget = Widget.BOTTOMSHEET,
            action = Action.IMPRESSION,
            properties = mapOf(
                EventProperty.ACTION_TYPE to Action.IMPRESSION.value,
                EventProperty.ELEMENT_TYPE to "Bottomsheet",
                EventProperty.ELEMENT_NAME to elementName,
                EventProperty.SECTION_NAME to "Bottomsheet",
                EventProperty.CURRENT_SCREEN to "Settings_screen"
            )
        )
    }

    /** The Logout option's click (a signed-in user's), before its confirmation shows. */
    fun trackLogoutOptionClick() {
        // Widget.LOGOUT keeps this option click apart from the later confirmation click, which
        // uses BOTTOMSHEET, and LOGIN_STATUS is always true.
        tracker.trackWidget(
            screen = ScreenName.SETTINGS,
            widget = Widget.LOGOUT,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Widget",
                EventProperty.ELEMENT_NAME to "Logout",
                EventProperty.SECTION_NAME to "Logout",
                EventProperty.CURRENT_SCREEN to "Settings_screen",
                EventProperty.LOGIN_STATUS to "true"
            )
        )
    }

    /**
     * Logout success event.
     */
    fun trackLogoutSuccess() {
        // Filed under ScreenName.APP rather than SETTINGS while CURRENT_SCREEN still names the
        // settings screen, and no element or section properties are sent.
        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.LOGOUT,
            action = Action.SUCCESS,
            properties = mapOf(
                EventProperty.ACTION_TYPE to Action.SUCCESS.value,
                EventProperty.CURRENT_SCREEN to "Settings_screen"
            )
        )
    }
}
