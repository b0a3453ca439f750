/*
 * Suspend block that, only while summaryLoading holds true, stores a monotonic start mark and
 * sends the TaskL1 entry and impression events, then one Task impression event for each task in
 * tasksResponse. Both screen-level events take the summaryError text and the streak and total-day
 * counts from streakResponse, with counts defaulting to 0. Each task's status is worked out from
 * the completion keys in listState, the sectionTitle clip, isPlaying and whether playerState has a
 * next item. The per-task properties are built as a map and sent through the analytics tracker
 * cast to CamAnalyticsTracker.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import analytics.mandir.TaskL1Analytics
import analytics4.CamAnalyticsTracker
import mandir.network.response.MandirTaskStreakResponse
import mandir.network.response.MandirTasksResponse as Lesson
import mandir.network.response.MandirTodaysTaskItem
import mandir.network.response.TaskProgress
import app.dorretro.DorreTroClip
import app.dorretro.DorreTroPlaybackState
import app.util.buildGodDetails
import app.util.buildSongDetails
import kotlinx.coroutines.CoroutineScope
import kotlin.time.TimeSource

class MandirTaskImpressionTracker(
    private val analytics: TaskL1Analytics,
    private val userIsMember: Boolean,
    private val userLoginType: String,
    private val summaryLoading: MutableState<Any?>,
    private val startTimeMs: MutableState<Any?>,
    private val summaryError: MutableState<Any?>,
    private val streakResponse: State<Any?>,
    private val tasksResponse: MutableState<Any?>,
    private val sectionTitle: DorreTroClip?,
    private val isPlaying: Boolean?,
    private val listState: MutableState<Any?>,
    private val playerState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Unless summaryLoading holds true, nothing is tracked and the start mark is not set.
        if (!(summaryLoading.value as Boolean)) return
        // It stores a TimeSource.Monotonic mark rather than a number, so later readers of
        // startTimeMs can measure elapsed time from it.
        startTimeMs.value = TimeSource.Monotonic.markNow()

        // The summaryError text is the third argument of the entry event, and both counts fall
        // back to 0 when streakResponse is null.
        val summaryError1 = summaryError.value as String?
        val streakInfo = (streakResponse.value as MandirTaskStreakResponse?)?.streakCount ?: 0
        val attendanceCount = (streakResponse.value as MandirTaskStreakResponse?)?.totalDays ?: 0
        TaskL1Analytics.trackTaskL1Entry(
            analytics,
            "Mandir",
            summaryError1,
            streakInfo,
            attendanceCount,
            userIsMember,
            userLoginType,
            4,
        )

        // The impression event gets the same values, read again from the states after the entry
        // call.
        val sectionName = summaryError.value as String?
        val streakInfo1 = (streakResponse.value as MandirTaskStreakResponse?)?.streakCount ?: 0
        val attendanceCount1 = (streakResponse.value as MandirTaskStreakResponse?)?.totalDays ?: 0
        TaskL1Analytics.trackTaskL1Impression(
            analytics,
            "Mandir",
            sectionName,
            streakInfo1,
            attendanceCount1,
            userIsMember,
            userLoginType,
            4,
        )

        // With no tasks response or a null task list, the per-task loop is skipped, but both
        // screen-level events have already been sent.
        val tasks = (tasksResponse.value as Lesson?)?.tasks ?: return

        tasks.forEachIndexed { index, taskRaw ->
            val task      = taskRaw as MandirTodaysTaskItem
            // A missing task number falls back to the 1-based position, so the third task without
            // one becomes 3; this number is also used for the completion key and the match with
            // sectionTitle.
            val taskNum   = task.taskNumber ?: (index + 1)
            val godName   = task.godName
            val godId     = task.godId
            // A task counts as done when the listState set contains the key built by
            // TaskProgress.completionKey from its number and god id.
            val isDone = (listState.value as Set<*>).contains(TaskProgress.completionKey(taskNum, godId))
            val isCurrent = sectionTitle != null && taskNum == sectionTitle.taskNumber
            // A done task is reported as Completed unless it is the sectionTitle clip's task and
            // the player has no next item; for example, done task 2 while clip 2 is on its last
            // item falls through to Playing or Paused.
            val isCompleted = isDone && (sectionTitle == null || taskNum != sectionTitle.taskNumber ||
                (playerState.value as DorreTroPlaybackState).hasNext)
            // Branch order matters: Completed wins over Playing, and Paused needs only the
            // current-task match, so a null or false isPlaying gives Paused.
            val taskStatus = when {
                isCompleted -> "Completed"
                isCurrent && isPlaying == true -> "Playing"
                isCurrent -> "Paused"
                else -> "Not_started"
            }
            // Blank titles fall back to the god name
            val desc = task.title?.takeUnless { it.isBlank() }
                ?: godName
                ?: ""
            // Missing god and track fields become empty strings before they are passed to the
            // detail builders.
            val godNameText = godName ?: ""
            val godType   = task.godType ?: ""
            val trackName = task.trackName ?: ""
            val trackId   = task.trackId ?: ""
            val trackType = task.trackType ?: ""

            // Streak values are read again on every task, so each event carries the state values
            // as they stand at that iteration.
            val streakInfo2 = streakResponse.value as MandirTaskStreakResponse?
            val streakCount = streakInfo2?.streakCount ?: 0
            val attendanceCount2 = streakResponse.value as MandirTaskStreakResponse?
            val attendanceCount = attendanceCount2?.totalDays ?: 0

            Logger.d(
                "MandirTaskL1Analytics",
                "🔥 TaskL1_Task_Impression: task=$taskNum status=$taskStatus"
            )

            // The position is the task number as text, the section position is always NA, and both
            // counts are sent as strings.
            val properties = buildMap<EventProperty, Any?> {
                put(EventProperty.ELEMENT_TYPE, "Card")
                put(EventProperty.ELEMENT_NAME, desc)
                put(EventProperty.ELEMENT_POSITION, taskNum.toString())
                put(EventProperty.SECTION_NAME, "Task_Listing")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "TaskL1")
                put(EventProperty.GOD_DETAILS, buildGodDetails(godNameText, godId, godType))
                put(EventProperty.SONG_DETAILS, buildSongDetails(trackName, trackId, trackType, null))
                put(EventProperty.TASK_STATUS, taskStatus)
                put(EventProperty.STREAK_COUNT, streakCount.toString())
                put(EventProperty.ATTENDANCE_COUNT, attendanceCount.toString())
            }

            (analytics.tracker as CamAnalyticsTracker).trackEvent(
                ScreenName.TASK_L1,
                Widget.TASK,
                Action.IMPRESSION,
                properties
            )
        }
    }

}
