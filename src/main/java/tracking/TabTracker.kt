package tracking

import analytics4.AnalyticsTracker
import analytics4.EventAction
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.NavRequest
import com.fennevia.common.navigation.Screen
import tabs.screenNameForTab

/** The Home screen's tab analytics: the shown tab, the deeplink that opened it, and bottom-bar taps. */
class TabTracker(private val tracker: AnalyticsTracker) {

    /** The shown tab becomes the main tab screen. */
    fun onTabShown(navController: NavController, tab: Int) {
        CurrentScreenHolder.updateMainTab(screenNameForTab(tab))
    }

    /**
     * While Home is on top, the screen's deeplink property is the pending tab request's deeplink,
     * or "" once the request is gone (DeeplinkHandler drops it when the user leaves the tab).
     */
    fun onDeeplinkRequest(navController: NavController, request: NavRequest?, selectedTab: MutableIntState) {
        val destination = navController.currentBackStackEntry?.destination ?: return
        if (!destination.hasRoute(Screen.Home::class)) return
        tracker.setScreenProperties(mapOf(ScreenProperty.SCREEN_DEEPLINK to (request?.entryPoint ?: "")))
    }

    /** A bottom-bar tap on [tab] (its screen name) at [position], from the tab shown now. */
    fun onTabClicked(tab: String, position: Int) {
        val source = CurrentScreenHolder.mainTabScreen
        tracker.track(
            ScreenName.SM_APP,
            Widget.BOTTOM_NAV,
            Action.CLICK,
            mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Icon",
                EventProperty.ELEMENT_NAME to tab,
                EventProperty.SECTION_NAME to "BottomNav",
                EventProperty.SOURCE to source,
                EventProperty.CURRENT_SCREEN to source,
                ScreenProperty.PREVIOUS_SCREEN to CurrentScreenHolder.previousScreen.ifBlank { ScreenName.SPLASH.value },
                EventProperty.ELEMENT_POSITION to "$position",
            )
        )
    }
}
