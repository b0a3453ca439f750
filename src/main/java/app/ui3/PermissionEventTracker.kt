/*
 * Builds suspend blocks that log alarm-screen analytics. The failure block builds its own property
 * map for the popular songs widget and logs a FAILED event whenever it runs while an error message
 * is present, with no once-only flag. The five permission blocks differ only in their permission
 * label. Each of them passes the analytics object, the tab name and that label to
 * AlarmAnalytics.logPermissionState, and reads the tab from the selected index at the moment the
 * block runs.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import analytics4.CamAnalyticsTracker
import app.flow4.AlarmAnalytics
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope

/** Logs a failed load of the popular songs whenever an error message is present. */
fun popularSongsFailureEffect(
    analytics: AlarmAnalytics,
    errorMessage: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    val message = errorMessage.value
    if (message != null) {
        // Each run with a non-null message logs again, so how often this fires depends on how
        // often the caller launches it.
        val tracker = analytics.tracker
        val name = ScreenName.ALARM
        val widget = Widget.POPULARS
        val action = Action.FAILED
        val properties = buildMap<Any, String> {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "page")
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.CURRENT_SCREEN, "Popular_songs")
            // The count is always zero on failure and is stored as text because the map holds only
            // String values.
            put(EventProperty.SONG_COUNT, 0.toString())
            // The raw error message becomes the failure reason unchanged.
            put(EventProperty.FAILURE_REASON, message)
            val previousScreen = analytics.previousScreen
            // The previous screen is included only when known, so the map has no empty value for
            // it.
            if (previousScreen != null) {
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
            }
        }
        (tracker as CamAnalyticsTracker).logEvent(name, widget, action, properties)
    }
}

/** Notification permission state changed. */
fun notificationPermissionEffect(
    analytics: AlarmAnalytics,
    selectedTab: MutableState<Int>,
): suspend CoroutineScope.() -> Unit = {
    AlarmAnalytics.logPermissionState(analytics, AlarmTabs.tabName(selectedTab.value), "Notification_permission")
}

/** Exact alarm permission state changed. */
fun exactAlarmPermissionEffect(
    analytics: AlarmAnalytics,
    selectedTab: MutableState<Int>,
): suspend CoroutineScope.() -> Unit = {
    AlarmAnalytics.logPermissionState(analytics, AlarmTabs.tabName(selectedTab.value), "Exact_alarm_permission")
}

/** Fullscreen intent permission state changed. */
fun fullscreenIntentPermissionEffect(
    analytics: AlarmAnalytics,
    selectedTab: MutableState<Int>,
): suspend CoroutineScope.() -> Unit = {
    AlarmAnalytics.logPermissionState(analytics, AlarmTabs.tabName(selectedTab.value), "Fullscreen_intent_permission")
}

/** Battery optimization permission state changed. */
fun batteryOptimizationPermissionEffect(
    analytics: AlarmAnalytics,
    selectedTab: MutableState<Int>,
): suspend CoroutineScope.() -> Unit = {
    AlarmAnalytics.logPermissionState(analytics, AlarmTabs.tabName(selectedTab.value), "Battery_optimization_permission")
}

/** Autostart permission state changed. */
fun autostartPermissionEffect(
    analytics: AlarmAnalytics,
    selectedTab: MutableState<Int>,
): suspend CoroutineScope.() -> Unit = {
    AlarmAnalytics.logPermissionState(analytics, AlarmTabs.tabName(selectedTab.value), "Autostart_permission")
}
