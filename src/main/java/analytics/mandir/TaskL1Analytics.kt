/*
 * Turns TaskL1 screen moments and task-audio playback into analytics events. Each public method
 * fills a fresh map of event properties and passes it to the injected tracker in one trackEvent
 * call, together with a screen name, a widget and an action. Counts, times and flags are sent as
 * their toString() text, and fixed labels such as "NA", "Page" and "TaskL1" fill the properties
 * the caller does not supply. Only the audio event reads shared state, through
 * resolveDorreTroScreens and CurrentScreenHolder. Every other method depends on its arguments
 * alone, so the methods need no particular call order.
 */
package analytics.mandir

import analytics4.AnalyticsTracker
import app.navigation.router.buildGodAnalyticsJson
import app.navigation.router.buildTrackAnalyticsJson
import app.dorretro.StartMode
import app.util2.AppHelpers
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class TaskL1Analytics(val tracker: AnalyticsTracker) {

    /**
     * Track TaskL1 page entry.
     */
    fun trackTaskL1Entry(
        previousScreen: String,
        entrySource: String,
        streakCount: Int,
        attendanceCount: Int,
        taskCompleted: Boolean = false,
        taskExperimentVariant: String = "Control"
    ) {
        // Builds the same keys as trackTaskL1Impression below; only the action and ELEMENT_TYPE
        // differ, so a new key added to one is missing from the other unless it is added to both.
        tracker.trackEvent(
            ScreenName.TASK_L1,
            Widget.PAGE,
            Action.ENTRY,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Page")
                put(EventProperty.ELEMENT_NAME, "Task_L1")
                put(EventProperty.ELEMENT_POSITION, "NA")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "TaskL1")
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                // Entry always reports a load time of "0"; only trackTaskL1Exit sends a measured
                // value.
                put(EventProperty.PAGE_LOAD_TIME_MS, "0")
                put(EventProperty.ENTRY_SOURCE, entrySource)
                put(EventProperty.STREAK_COUNT, streakCount.toString())
                put(EventProperty.ATTENDANCE_COUNT, attendanceCount.toString())
                // Booleans go as text: a taskCompleted of true is sent as "true".
                put(EventProperty.TASK_COMPLETED, taskCompleted.toString())
                // A caller that omits the variant reports "Control".
                put(EventProperty.TASK_EXPERIMENT_VARIANT, taskExperimentVariant)
            }
        )
    }

    /**
     * Track TaskL1 page impression.
     */
    fun trackTaskL1Impression(
        previousScreen: String,
        entrySource: String,
        streakCount: Int,
        attendanceCount: Int,
        taskCompleted: Boolean = false,
        taskExperimentVariant: String = "Control"
    ) {
        tracker.trackEvent(
            ScreenName.TASK_L1,
            Widget.PAGE,
            Action.IMPRESSION,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Impression")
                put(EventProperty.ELEMENT_NAME, "Task_L1")
                put(EventProperty.ELEMENT_POSITION, "NA")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "TaskL1")
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                put(EventProperty.PAGE_LOAD_TIME_MS, "0")
                put(EventProperty.ENTRY_SOURCE, entrySource)
                put(EventProperty.STREAK_COUNT, streakCount.toString())
                put(EventProperty.ATTENDANCE_COUNT, attendanceCount.toString())
                put(EventProperty.TASK_COMPLETED, taskCompleted.toString())
                put(EventProperty.TASK_EXPERIMENT_VARIANT, taskExperimentVariant)
            }
        )
    }

    /**
     * Track TaskL1 page exit.
     */
    fun trackTaskL1Exit(
        previousScreen: String,
        exitType: String,
        pageLoadTimeMs: Long,
        taskCompleted: Boolean,
        streakCount: Int,
        attendanceCount: Int
    ) {
        // Exit drops ENTRY_SOURCE and the experiment variant and adds EXIT_TYPE. Its parameters
        // also come in a different order from entry's, so positional calls copied from entry would
        // send the wrong values.
        tracker.trackEvent(
            ScreenName.TASK_L1,
            Widget.PAGE,
            Action.EXIT,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Page_Load")
                put(EventProperty.ELEMENT_NAME, "Task_L1")
                put(EventProperty.ELEMENT_POSITION, "NA")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "TaskL1")
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                put(EventProperty.EXIT_TYPE, exitType)
                // The Long is sent as plain text, so 1250L becomes "1250". Nothing here converts
                // units, so the value is reported in whatever unit the caller measured.
                put(EventProperty.PAGE_LOAD_TIME_MS, pageLoadTimeMs.toString())
                put(EventProperty.TASK_COMPLETED, taskCompleted.toString())
                put(EventProperty.STREAK_COUNT, streakCount.toString())
                put(EventProperty.ATTENDANCE_COUNT, attendanceCount.toString())
            }
        )
    }

    /**
     * Track TaskL1 popup impression.
     */
    fun trackTaskL1PopupImpression(
        taskNo: Int,
        streakCount: Int,
        attendanceCount: Int,
        popupType: String,
        previousScreen: String
    ) {
        tracker.trackEvent(
            ScreenName.TASK_L1,
            Widget.POPUP,
            Action.IMPRESSION,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Popup")
                // The caller's popup kind becomes the element name, so popupType "streak" gives an
                // ELEMENT_NAME of "streak".
                put(EventProperty.ELEMENT_NAME, popupType)
                put(EventProperty.ELEMENT_POSITION, "NA")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "TaskL1")
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                put(EventProperty.STREAK_COUNT, streakCount.toString())
                // taskNo is sent under the COMPLETED_TASK_NO key.
                put(EventProperty.COMPLETED_TASK_NO, taskNo.toString())
                put(EventProperty.ATTENDANCE_COUNT, attendanceCount.toString())
            }
        )
    }

    /**
     * Track a Tasks audio event.
     */
    fun trackDorreTroEvent(
        widget: Widget,
        action: Action,
        details: DorreTroAnalyticsDetails
    ) {
        // Destructures the pair as (current, previous). Swapping the pair's order in
        // resolveDorreTroScreens would swap the two reported screens.
        val (currentScreen, previousScreen) = resolveDorreTroScreens()

        // Unlike the TaskL1 methods, this one reports under ScreenName.TASKS and lets the caller
        // pick the widget and action, so one method serves several audio events.
        tracker.trackEvent(
            ScreenName.TASKS,
            widget,
            action,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "NA")
                // The element name stays "Minimum_engagement_time" whatever widget or action is
                // passed.
                put(EventProperty.ELEMENT_NAME, "Minimum_engagement_time")
                // ELEMENT_DETAILS is a JSON object turned into a string, with four keys:
                // track_name, task_number, section_name (always "task_audio") and play_time. The
                // track name and play time are sent again inside SONG_DETAILS below.
                put(
                    EventProperty.ELEMENT_DETAILS,
                    buildJsonObject {
                        put("track_name", details.trackName)
                        put("task_number", details.taskNumber)
                        put("section_name", "task_audio")
                        put("play_time", details.playTimeSeconds)
                    }.toString()
                )
                put(EventProperty.SECTION_NAME, "task_audio")
                put(EventProperty.SECTION_POSITION, "NA")
                // Blank screen names become "NA", so both "" and "  " are sent as "NA".
                put(EventProperty.CURRENT_SCREEN, currentScreen.ifBlank { "NA" })
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                put(
                    EventProperty.GOD_DETAILS,
                    buildGodAnalyticsJson(details.godName, details.godId, details.godType)
                )
                put(
                    EventProperty.SONG_DETAILS,
                    buildTrackAnalyticsJson(
                        details.trackName,
                        details.trackId,
                        details.trackType,
                        details.playTimeSeconds
                    )
                )
                put(EventProperty.COMPLETION_PERCENT, details.completionPercent.toString())
                put(EventProperty.IS_FIRST_TASK_OF_DAY, details.isFirstTaskOfDay.toString())
                put(EventProperty.STREAK_COUNT, details.streakCount.toString())
                put(EventProperty.ATTENDANCE_COUNT, details.attendanceCount.toString())
                // Only StartMode.MANUAL maps to "manual"; every other trigger value is reported as
                // "auto".
                put(EventProperty.ELEMENT_SOURCE, if (details.trigger == StartMode.MANUAL) "manual" else "auto")
                // Sends the lowercased name of the audio type, so a name such as SONG becomes
                // "song".
                put(EventProperty.AUDIO_TYPE, details.audioType.name.lowercase())
                // The volume goes as the text of volumePercent, with no rounding or range check
                // here.
                put(EventProperty.AUDIO_VOLUME, details.playbackContext.volumePercent.toString())
                put(EventProperty.APP_STATUS, if (details.playbackContext.appInForeground) "foreground" else "background")
            }
        )
    }

    /**
     * Current and previous screen names reported with task audio events.
     */
    private fun resolveDorreTroScreens(): Pair<String, String> {
        // When AppHelpers.initialized is set, the current screen is pinned to "TaskL1" and the
        // holder's current screen is reported as the previous one. Otherwise both screens come
        // straight from CurrentScreenHolder.
        return if (AppHelpers.initialized) {
            "TaskL1" to CurrentScreenHolder.currentScreen
        } else {
            CurrentScreenHolder.currentScreen to CurrentScreenHolder.previousScreen
        }
    }

    /**
     * Track a task's impression in the TaskL1 task list (the first commit's MandirTaskImpressionTracker): the
     * click's properties without its previous screen and click type.
     */
    fun trackTaskL1TaskImpression(
        taskHeaderText: String,
        taskPosition: Int,
        godName: String,
        godId: String,
        godType: String,
        trackName: String,
        taskStatus: String,
        streakCount: Int,
        attendanceCount: Int
    ) {
        // Uses Widget.TASK with Action.IMPRESSION. The card's place in the list goes in
        // ELEMENT_POSITION, while SECTION_POSITION stays "NA".
        tracker.trackEvent(
            ScreenName.TASK_L1,
            Widget.TASK,
            Action.IMPRESSION,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Card")
                put(EventProperty.ELEMENT_NAME, taskHeaderText)
                // taskPosition is sent as given, so 0 gives "0"; nothing here shifts it to a
                // one-based count.
                put(EventProperty.ELEMENT_POSITION, taskPosition.toString())
                put(EventProperty.SECTION_NAME, "Task_Listing")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "TaskL1")
                put(EventProperty.GOD_DETAILS, buildGodAnalyticsJson(godName, godId, godType))
                // A task carries no track id or type: both go as empty strings, as the tracker sends missing ones.
                put(EventProperty.SONG_DETAILS, buildTrackAnalyticsJson(trackName, "", "", null))
                // taskStatus is passed through unchanged, so impressions and clicks only match if
                // callers use the same status strings.
                put(EventProperty.TASK_STATUS, taskStatus)
                put(EventProperty.STREAK_COUNT, streakCount.toString())
                put(EventProperty.ATTENDANCE_COUNT, attendanceCount.toString())
            }
        )
    }

    /**
     * Track TaskL1 task item click.
     */
    fun trackTaskL1Click(
        previousScreen: String,
        taskHeaderText: String,
        taskPosition: Int,
        godName: String,
        godId: String,
        godType: String,
        trackName: String,
        trackId: String,
        trackType: String,
        taskStatus: String,
        clickType: String,
        streakCount: Int,
        attendanceCount: Int
    ) {
        // Sends the impression's keys plus PREVIOUS_SCREEN and CLICK_TYPE. It also passes the real
        // track id and type in place of empty ones.
        tracker.trackEvent(
            ScreenName.TASK_L1,
            Widget.TASK,
            Action.CLICK,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Card")
                put(EventProperty.ELEMENT_NAME, taskHeaderText)
                put(EventProperty.ELEMENT_POSITION, taskPosition.toString())
                put(EventProperty.SECTION_NAME, "Task_Listing")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "TaskL1")
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                put(EventProperty.GOD_DETAILS, buildGodAnalyticsJson(godName, godId, godType))
                // Play time goes as null here; only trackDorreTroEvent passes a measured play time
                // to buildTrackAnalyticsJson.
                put(EventProperty.SONG_DETAILS, buildTrackAnalyticsJson(trackName, trackId, trackType, null))
                put(EventProperty.TASK_STATUS, taskStatus)
                // clickType is sent verbatim, with no "NA" fallback, so a blank value reaches the
                // tracker as blank.
                put(EventProperty.CLICK_TYPE, clickType)
                put(EventProperty.STREAK_COUNT, streakCount.toString())
                put(EventProperty.ATTENDANCE_COUNT, attendanceCount.toString())
            }
        )
    }
}
