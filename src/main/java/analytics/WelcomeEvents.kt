/*
 * Sends the welcome tooltip's events through the tracker; both are on the mandir screen's
 * onboarding tooltip widget and carry the element type "Welcome".
 */
package analytics

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

/** The mandir home's welcome (before the guided tour): shown, and the action taken on it. */
class WelcomeEvents(private val analytics: AnalyticsTracker) {

    /**
     * An impression that carries only the element type.
     */
    fun trackShown() =
        analytics.trackWidget(ScreenName.MANDIR, Widget.ONBOARDING_TOOLTIP, Action.IMPRESSION, mapOf(EventProperty.ELEMENT_TYPE to "Welcome"))

    /**
     * A click: action becomes the element name, and the shown flag is sent as the element
     * position.
     */
    fun trackAction(action: String, shown: Boolean) =
        analytics.trackWidget(
            ScreenName.MANDIR, Widget.ONBOARDING_TOOLTIP, Action.CLICK,
            mapOf(EventProperty.ELEMENT_TYPE to "Welcome", EventProperty.ELEMENT_NAME to action, EventProperty.ELEMENT_POSITION to shown),
        )
}
