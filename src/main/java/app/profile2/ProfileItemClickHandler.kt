/*
 * Handles a tap on a profile action item. It first reports analytics, then picks at most one
 * navigation callback and hands it to key. A non-blank deeplink wins; otherwise the item title,
 * compared without regard to case, selects NavigationCallback kind 19 or 20, and any other title
 * gets only the analytics.
 */
package app.profile2

import app.actions.CallbackAction
import analytics.screens.ProfileTracker
import androidx.navigation.NavController
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import profile.response.ActionListItem
import app.ui2.NavigationCallback

class ProfileItemClickHandler(
    private val trackClick: Boolean,
    private val analytics: ProfileTracker,
    private val screenId: Int,
    private val content: ActionListItem,
    private val eventParams: Map<String, Any?>,
    private val showBookings: Boolean,
    private val key: (Function0<Unit>) -> Unit,
    private val lang: (Map<String, Any?>) -> Unit,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        val title = content.title

        // trackClick takes priority: showBookings is checked only when trackClick is false, and
        // with both false no event is sent.
        if (trackClick) {
            val badgeText = content.badgeText
            analytics.trackConsultBookingClick(Action.CLICK, screenId, badgeText, eventParams)
        } else if (showBookings) {
            analytics.trackWidgetClick(
                Widget.MY_BOOKING,
                Action.CLICK,
                "Widget",
                "My_bookings",
                "User_info"
            )
        }

        val cta = content.cta
        val deeplink = cta?.actionAttr?.deeplink
        if (!deeplink.isNullOrBlank()) {
            // lang is passed into CallbackAction kind 11 together with the link; this method never
            // calls lang directly.
            key.invoke(CallbackAction(lang, deeplink, 11))
        } else if (title.equals("भजन", ignoreCase = true)) {
            key.invoke(NavigationCallback(navController, 19))
        } else if (title.equals("भाषा", ignoreCase = true)) {
            key.invoke(NavigationCallback(navController, 20))
        }
    }
}
