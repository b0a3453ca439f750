/*
 * Reports a TaskL1 page-load failure to analytics at most once for each shared reported flag. The
 * constructor takes the page's enabled, loading and refreshing flags as fixed values, along with
 * two Compose states for the failure reason and whether a report was sent. Each invocation checks
 * these, sets the reported flag, builds a fixed map of event properties and hands it to the
 * tracker.
 */
package app.mandir

import analytics.mandir.TaskL1Analytics
import analytics4.AnalyticsTracker
import androidx.compose.runtime.MutableState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class TaskL1FailureReporter(
    val enabled: Boolean,
    val loading: Boolean,
    val refreshing: Boolean,
    val analytics: TaskL1Analytics,
    val taskCompleted: Boolean,
    val experimentVariant: String,
    val failureReasonState: MutableState<String?>,
    val reportedState: MutableState<Boolean>,
) {
    // Sends the TaskL1 page failure event once, after loading and refreshing have finished.
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        // These flags are fixed when the object is built, so an instance made during loading or
        // refreshing never reports, and a new one is needed once they settle.
        val shouldReport: Boolean = enabled && !loading && !refreshing
        if (failureReasonState.value != null && shouldReport) {
            if (!reportedState.value) {
                // The flag is set before tracking, so a later call that shares reportedState skips
                // the event, even if tracking throws.
                reportedState.value = true
                // The empty fallback only satisfies the type, since the outer check already found
                // a non-null reason.
                val reason: String = failureReasonState.value ?: ""
                val tracker: AnalyticsTracker = analytics.tracker
                val screenName: ScreenName = ScreenName.TASK_L1
                val widget: Widget = Widget.PAGE
                val action: Action = Action.FAILED
                val params = buildMap<Property, String> {
                    put(EventProperty.ELEMENT_TYPE, "Page_Load")
                    put(EventProperty.ELEMENT_NAME, "Task_L1")
                    put(EventProperty.ELEMENT_POSITION, "NA")
                    put(EventProperty.SECTION_NAME, "Page")
                    put(EventProperty.SECTION_POSITION, "NA")
                    put(EventProperty.CURRENT_SCREEN, "TaskL1")
                    put(ScreenProperty.PREVIOUS_SCREEN, "Mandir")
                    // A blank reason, such as only spaces, leaves FAILURE_REASON out of the map
                    // rather than sending an empty value.
                    if (reason.isNotBlank()) {
                        put(EventProperty.FAILURE_REASON, reason)
                    }
                    // The load time is always sent as the string "0".
                    put(EventProperty.PAGE_LOAD_TIME_MS, 0L.toString())
                    put(EventProperty.TASK_COMPLETED, taskCompleted.toString())
                    put(EventProperty.ENTRY_SOURCE, "Tray_click")
                    put(EventProperty.TASK_EXPERIMENT_VARIANT, experimentVariant)
                }
                tracker.trackWidget(screenName, widget, action, params)
            }
        }
    }
}
