/*
 * Decides on each call whether to start the tasks-completed sync and the streak sync, each at most
 * once while its trigger flag stays true. It rolls the task signature forward and diffs it against
 * the previous one to find newly added ids. For each chosen path it sets the flag, appends a
 * ProgressType, starts an async TaskStore job and launches a follow-up coroutine that receives
 * that Deferred. Preference updates are launched last, after both sync paths.
 */
package app.ui2

import analytics.mandir.TaskL1Analytics
import androidx.compose.runtime.MutableState
import app.api.ApiCallCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import app.task2.TaskStore

internal fun CoroutineScope.C2JobLauncher(
    isTasksEnabled: Boolean,
    incompleteTaskIds: List<String>,
    coroutineScope: CoroutineScope,
    lastTaskSignatureState: MutableState<Set<String>?>,
    currentTaskSignatureState: MutableState<Set<String>>,
    tasksSyncTriggered: MutableState<Boolean>,
    streakSyncTriggered: MutableState<Boolean>,
    lastSyncedStatesState: MutableState<List<ProgressType>>,
    taskAnimationRepository: TaskStore,
    analyticsTracker: TaskL1Analytics,
    userId: String,
    isTrackingCallbackPending: MutableState<Boolean>,
    statusPreferenceRepository: AppPreferences
) {
        // The previous value is read before being overwritten, so each call compares against the
        // signature stored by the call before it.
        val previousSignatureOfTrackingTasks = lastTaskSignatureState.value
        lastTaskSignatureState.value = currentTaskSignatureState.value
        // The difference is only built when a previous signature exists; on the first run the result is
        // empty, so the streak path cannot fire until a second pass.
        val newSignatureOfTrackingTasks = (previousSignatureOfTrackingTasks?.let { currentTaskSignatureState.value - it } ?: emptySet())
        // The task path needs the feature enabled; both trigger flags act as one-shot guards that
        // nothing here resets.
        var shouldCallTaskHideApi = isTasksEnabled && tasksSyncTriggered.value == false
        // Example: previous {a:1} and current {a:1, b:7} give {b:7}, so the streak path runs
        // unless it already has.
        var shouldCallStreakHideApi = !newSignatureOfTrackingTasks.isEmpty() && streakSyncTriggered.value == false
        if (shouldCallTaskHideApi) {
            tasksSyncTriggered.value = true
            // The list grows by one entry per path taken; earlier entries are kept.
            lastSyncedStatesState.value = lastSyncedStatesState.value + ProgressType.TASKS_COMPLETED
            val firstDeferred = coroutineScope.async(block = TaskStoreJob(taskAnimationRepository, null, 0))
            // The follow-up receives the count of incomplete task ids and the Deferred from the
            // job just started.
            coroutineScope.launch(block = CancelPopupContent(analyticsTracker, incompleteTaskIds.size, userId, taskAnimationRepository, firstDeferred, null))
        }
        if (shouldCallStreakHideApi) {
            streakSyncTriggered.value = true
               lastSyncedStatesState.value = lastSyncedStatesState.value + ProgressType.STREAK
               // Cleared before launch; the same state object is handed to the streak follow-up
               // below.
               isTrackingCallbackPending.value = false
               var streakStateId: Int? = null
                for (trackingItemId in newSignatureOfTrackingTasks) {
                    // Convert the identified string to an Int. If the conversion is successful,
                    // store the non-null value in streakStateId and stop the loop.
                    streakStateId = trackingItemId.substringAfter(':', trackingItemId).toIntOrNull()
                    if (streakStateId != null) break
                }
                val streakDeferred = coroutineScope.async(block = TaskStoreJob(taskAnimationRepository, null, 1))
                // If no new id parses to a number, 0 is passed as the streak id.
                coroutineScope.launch(block = ApiCallCoroutine(analyticsTracker, streakStateId ?: 0, userId, taskAnimationRepository, streakDeferred, isTrackingCallbackPending, null))
        }
        // Launched after both sync coroutines, though launch order does not fix the order in which
        // they finish.
        if (shouldCallTaskHideApi) {
            coroutineScope.launch(block = ControlLambda(statusPreferenceRepository, null, 0))
        }
        if (shouldCallStreakHideApi) {
            coroutineScope.launch(block = ControlLambda(statusPreferenceRepository, null, 1))
        }
    }
