package billing

import analytics.screens.ProfileTracker
import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget

/**
 * Taps on the side menu's membership card and its help, logged as profile widget clicks through
 * [ProfileTracker] (card names as MembershipAnalytics.trackProfileCard sends them).
 */
class MembershipTracker(private val analytics: AnalyticsTracker, private val onTracked: () -> Unit) {
    private val profileTracker = ProfileTracker(analytics)

    fun trackMembershipClick() {
        profileTracker.trackWidgetClick(Widget.CARD, Action.CLICK, "Card", "Membership_card", "VIP_membership")
        onTracked()
    }

    fun trackMembershipHelpClick() {
        profileTracker.trackWidgetClick(Widget.HELP, Action.CLICK, "Icon", "Membership_help", "VIP_membership")
        onTracked()
    }
}
