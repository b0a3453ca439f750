package billing

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

/** Taps on the side menu's membership card and its help, logged through the analytics tracker. */
class MembershipTracker(private val analytics: AnalyticsTracker, private val onTracked: () -> Unit) {

    fun trackMembershipClick() {
        analytics.trackWidget(ScreenName.SIDE_MENU, Widget.CARD, Action.CLICK, mapOf(EventProperty.ELEMENT_NAME to "membership"))
        onTracked()
    }

    fun trackMembershipHelpClick() {
        analytics.trackWidget(ScreenName.SIDE_MENU, Widget.HELP, Action.CLICK, mapOf(EventProperty.ELEMENT_NAME to "membership"))
        onTracked()
    }
}
