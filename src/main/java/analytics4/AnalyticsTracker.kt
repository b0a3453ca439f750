package analytics4

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.analytics7.CamConfiguration
import app.membership.MembershipState
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.UserProperty
import com.fennevia.common.navigation.DeeplinkHandler
import com.a4b.cam.analyticsclients.AnalyticsClient
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * The app's analytics entry point; [CamAnalyticsTracker] sends everything through CAM.
 */
interface AnalyticsTracker {
    fun track(screen: ScreenName, action: Action, properties: Map<out Property, Any?> = emptyMap())

    /** The screen event under the name (and argument name) some callers use. */
    fun trackScreen(screenName: ScreenName, action: Action, properties: Map<out Property, Any?> = emptyMap()) =
        track(screenName, action, properties)

    fun trackWidget(screen: ScreenName, widget: Widget, action: Action, properties: Map<out Property, Any?> = emptyMap())

    /** The widget event with its properties put in a block, as the screen trackers write it. */
    fun trackWidget(screen: ScreenName, widget: Widget, action: Action, properties: MutableMap<Property, Any?>.() -> Unit) =
        trackWidget(screen, widget, action, buildMap(properties))

    /** The widget form of [track]: the same event as [trackWidget]. */
    fun track(screen: ScreenName, widget: Widget, action: Action, properties: Map<out Property, Any?>) =
        trackWidget(screen, widget, action, properties)

    /** Another name of the widget form, used by the decompiled callers. */
    fun trackEvent(screen: ScreenName, widget: Widget, action: Action, properties: Map<out Property, Any?>) =
        trackWidget(screen, widget, action, properties)

    fun setScreenProperties(properties: Map<ScreenProperty, String>)

    fun setUserProperties(properties: Map<String, String?>)

    fun setDeviceProperties(properties: Map<out Property, Any>)

    fun setUserAndJsonProperties(properties: Map<out Property, Any>)

    fun setGlobalProperties(properties: Map<out Property, Any>)

    fun sendToClients(properties: Map<out Property, Any>, action: (AnalyticsClient, Map<String, Any>) -> Unit)

    fun sendJsonAttributes(properties: Map<out Property, Any>)

    fun setUserId(userId: String)

    /** Sends what is held; the tracker sends each event as it is tracked, so nothing waits. */
    fun flush() = Unit

    fun aliasUser(newUserId: String)

    /** The member status follows the membership state (as AnalyticsReporter.setMemberStatus); an unknown state leaves the last one. */
    fun onMembershipStateChanged(membership: MembershipState?) {
        val status = membership?.status ?: return
        setGlobalProperties(mapOf(SuperProperty.MEMBER_STATUS to status))
        setUserAndJsonProperties(mapOf(UserProperty.MEMBER_STATUS to status))
    }

    /** Each new destination carries the deeplink that is being opened (empty when none) as its screen property. */
    fun onDestinationChanged(destination: NavDestination?, handler: DeeplinkHandler, navController: NavController) {
        if (destination == null) return
        setScreenProperties(mapOf(ScreenProperty.SCREEN_DEEPLINK to handler.activeDeeplinkUrl.orEmpty()))
    }

    /** The logged-in super property follows the session's login state; an unknown state sends nothing. */
    fun onUserSessionChanged(isLoggedIn: Boolean?, session: CamConfiguration) {
        if (isLoggedIn == null) return
        setGlobalProperties(mapOf(SuperProperty.IS_LOGGED_IN to isLoggedIn.toString()))
    }
}
