/*
 * Rechecks alarm permissions each time the lifecycle owner resumes, but only while an alarm save
 * or a default-alarm change is waiting. When the checker reports no blocking permission, it logs a
 * success event, performs every pending action, and clears both pending states and the permission
 * result. When a permission still blocks, it logs a failure event with a denial reason and stores
 * the blocking permission in permissionResultState for the UI to react to. The pending states are
 * left set on failure, so the next resume runs the same check again.
 */
package app.ui3

import alarm.ui.AlarmViewModel
import analytics4.CamAnalyticsTracker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.alarm.Alarm
import alarm.AlarmPermission
import alarm.PermissionChecker
import app.compose4.MutableState3
import app.flow4.AlarmAnalytics
import app.music.model.DefaultAlarm
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

class PermissionResumeObserver(
    val permissionManager: PermissionChecker,
    val analyticsContext: AlarmAnalytics,
    val pendingSheetState: MutableState3<Alarm?>,
    val pendingFilterState: MutableState3<Pair<DefaultAlarm, Boolean>?>,
    val navigationTabState: MutableState3<Int>,
    val permissionState: MutableState3<AlarmPermission?>,
    val actionHandler: AlarmViewModel,
    val permissionResultState: MutableState3<AlarmPermission?>
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // Nothing is waiting for a permission result
        if (pendingSheetState.value == null && pendingFilterState.value == null) return
        // A null result means nothing blocks and the success branch runs.
        val firstMissing = permissionManager.findBlocker()
        // The tab label and element name are shared by both branches, so success and failure
        // events carry the same section and tab fields.
        val lLabel = AlarmHelpers.navigationTabLabel(navigationTabState.value)
        val bottomSheet2 = "Bottomsheet"
        if (firstMissing == null) {
            // The success event names the permission from permissionState, since the checker
            // returned nothing to name.
            val success = AlarmHelpers.permissionLabel(permissionState.value)
            val action = Action.SUCCESS
            val eventData = buildMap<Any, String> {
                put(EventProperty.ACTION_TYPE, action.value)
                put(EventProperty.ELEMENT_TYPE, bottomSheet2)
                put(EventProperty.ELEMENT_NAME, success)
                put(EventProperty.SECTION_NAME, bottomSheet2)
                put(EventProperty.CURRENT_SCREEN, "Alarm")
                put(EventProperty.NAVIGATION_TAB, lLabel)
                // Used as the previous screen, and the key is omitted when it is null.
                val previousScreen = analyticsContext.buildEventData
                if (previousScreen != null) {
                    put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                }
            }
            (analyticsContext.tracker as CamAnalyticsTracker).trackWidget(
                ScreenName.APP,
                Widget.PERMISSION,
                action,
                eventData
            )
            // If both a pending alarm and a pending default change are set, both are applied in
            // this single resume, alarm first.
            val pendingAlarm = pendingSheetState.value
            if (pendingAlarm != null) {
                actionHandler.saveAlarm(pendingAlarm)
            }
            val pendingDefault = pendingFilterState.value
            if (pendingDefault != null) {
                actionHandler.applyDefaultAlarm(pendingDefault.first, pendingDefault.second)
            }
            // Clearing after the actions makes a later resume hit the early return instead of
            // repeating the save or the default change.
            pendingSheetState.value = null
            pendingFilterState.value = null
            permissionResultState.value = null
        } else {
            val failed = AlarmHelpers.permissionLabel(firstMissing)
            val action = Action.FAILED
            val eventData2 = buildMap<Any, String> {
                put(EventProperty.ACTION_TYPE, action.value)
                put(EventProperty.ELEMENT_TYPE, bottomSheet2)
                put(EventProperty.ELEMENT_NAME, failed)
                put(EventProperty.SECTION_NAME, bottomSheet2)
                put(EventProperty.CURRENT_SCREEN, "Alarm")
                put(EventProperty.NAVIGATION_TAB, lLabel)
                put(EventProperty.FAILURE_REASON, "permission_denied")
                val previousScreen = analyticsContext.buildEventData
                if (previousScreen != null) {
                    put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                }
            }
            (analyticsContext.tracker as CamAnalyticsTracker).trackWidget(
                ScreenName.APP,
                Widget.PERMISSION,
                action,
                eventData2
            )
            // Only the result is updated here; the pending states remain, so the actions still run
            // once a later resume finds no blocker.
            permissionResultState.value = firstMissing
        }
    }
}
