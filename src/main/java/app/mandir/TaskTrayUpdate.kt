/*
 * Runs one of two suspend side effects for the mandir task tray, chosen by the variant. Variants 0
 * and 1 clear any running task session and pause playing music while enabled, then resume music
 * they paused once disabled. Variant 2 sends one task tray impression event with per-task status,
 * playback position and streak figures. Each public constructor fills only its own group of fields
 * and passes null for the other group, so each path asserts its fields with !!.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dorretro.DorreTroClip
import app.dorretro.DorreTroPlaybackState
import app.music.player.PlaybackController
import app.analytics8.VideoPlayer
import mandir.network.response.MandirTaskStreakResponse
import mandir.network.response.TaskProgress
import app.tasks.TaskRecommendationResult
import app.tasktray.MandirTaskTrayAnalytics
import app.tasktray.TaskElement
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The private constructor can only be reached through the two public constructors below, which
 * decide which group of fields is non-null.
 */
class TaskTrayUpdate private constructor(
    private val variant: Int,
    private val enabled: Boolean,
    // Variants 0 and 1: reset the task session and pause the music
    private val musicController: PlaybackController?,
    private val selectedTasks: MutableState<Set<String>>?,
    private val sessionActive: MutableState<Boolean>?,
    private val taskProgress: MutableState<Map<String, Any>>?,
    private val taskPositions: MutableState<Map<String, Any>>?,
    private val activeTask: MutableState<Any?>?,
    private val mainPlayer: MutableState<VideoPlayer?>?,
    private val previewPlayer: MutableState<VideoPlayer?>?,
    private val musicPaused: MutableState<Boolean>?,
    // Variant 2: report the task tray impression once
    private val analytics: MandirTaskTrayAnalytics?,
    private val trayState: String?,
    private val taskExperimentVariant: String?,
    private val impressionLogged: MutableState<Boolean>?,
    private val recommendation: MutableState<TaskRecommendationResult?>?,
    private val currentClip: DorreTroClip?,
    private val completedTasks: MutableState<Set<String>>?,
    private val playbackState: MutableState<DorreTroPlaybackState>?,
    private val streak: State<MandirTaskStreakResponse?>?
) {
    constructor(
        enabled: Boolean,
        analytics: MandirTaskTrayAnalytics,
        trayState: String,
        taskExperimentVariant: String,
        impressionLogged: MutableState<Boolean>,
        recommendation: MutableState<TaskRecommendationResult?>,
        currentClip: DorreTroClip?,
        completedTasks: MutableState<Set<String>>,
        playbackState: MutableState<DorreTroPlaybackState>,
        streak: State<MandirTaskStreakResponse?>
    ) : this(
        2, enabled, null, null, null, null, null, null, null, null, null,
        analytics, trayState, taskExperimentVariant, impressionLogged, recommendation, currentClip,
        completedTasks, playbackState, streak
    )

    constructor(
        enabled: Boolean,
        musicController: PlaybackController,
        selectedTasks: MutableState<Set<String>>,
        sessionActive: MutableState<Boolean>,
        taskProgress: MutableState<Map<String, Any>>,
        taskPositions: MutableState<Map<String, Any>>,
        activeTask: MutableState<Any?>,
        mainPlayer: MutableState<VideoPlayer?>,
        previewPlayer: MutableState<VideoPlayer?>,
        musicPaused: MutableState<Boolean>,
        variant: Int
    ) : this(
        variant, enabled, musicController, selectedTasks, sessionActive, taskProgress, taskPositions,
        activeTask, mainPlayer, previewPlayer, musicPaused,
        null, null, null, null, null, null, null, null, null
    )

    suspend fun invoke() {
        return when (this.variant) {
            0 -> syncMusic()
            1 -> syncMusic()
            else -> publishTray()
        }
    }

    private fun syncMusic() {
        val musicController = this.musicController!!
        val musicPaused = this.musicPaused!!
        val selectedTasks = this.selectedTasks!!
        val sessionActive = this.sessionActive!!
        // The reset runs only when there is something to clear, meaning a selected task or an
        // active session; it empties progress, selections and positions, clears the active task
        // and stops both players.
        if (this.enabled) {
            if (selectedTasks.value.isNotEmpty() || sessionActive.value) {
                this.taskProgress!!.value = emptyMap()
                selectedTasks.value = emptySet()
                this.taskPositions!!.value = emptyMap()
                sessionActive.value = false
                this.activeTask!!.value = null
                this.mainPlayer!!.value?.stop()
                this.previewPlayer!!.value?.stop()
            }
            // Music is paused only if it is playing, and musicPaused records that this effect
            // paused it, so music that was already stopped stays stopped when the branch below
            // resumes.
            if (musicController.playback.state.value.isPlaying) {
                musicPaused.value = true
                musicController.pause()
            }
            return
        }
        // The flag is cleared before play, so a repeated run while disabled does not call play
        // again.
        if (musicPaused.value) {
            musicPaused.value = false
            musicController.play()
        }
    }

    private fun publishTray() {
        val impressionLogged = this.impressionLogged!!
        // The flag is set before the event is built, so at most one impression goes out per flag
        // holder; while disabled nothing is sent and the flag stays false.
        if (this.enabled && !impressionLogged.value) {
            impressionLogged.value = true
            val lesson = this.recommendation!!.value
            val currentClip = this.currentClip
            // With no recommendation or no items, the task list is empty and the details JSON
            // becomes an empty object.
            val tasks: List<TaskElement> = lesson?.items?.withIndex()?.map { (i, mandirPlaylistItem) ->
                // Items without their own number are numbered from 1 by position
                val taskNumber = mandirPlaylistItem.taskNumber ?: (i + 1)
                // Completed takes precedence over playing, and playing needs the current clip's
                // god id and task number to match the item; all other items are pending. For
                // example, an unnumbered item at index 2 gets number 3. Its name falls back from a
                // non-blank track name to the god name, then to an empty string.
                TaskElement(
                    number = taskNumber,
                    status = if (TaskProgress.taskKey(taskNumber, mandirPlaylistItem.taskIdentifier) in this.completedTasks!!.value) {
                        "completed"
                    } else if (currentClip?.godId == mandirPlaylistItem.taskIdentifier && currentClip != null && currentClip.taskNumber == taskNumber) {
                        "playing"
                    } else {
                        "pending"
                    },
                    name = mandirPlaylistItem.trackName?.takeUnless { it.isBlank() } ?: mandirPlaylistItem.godName ?: ""
                )
            } ?: emptyList()
            val trayState = this.trayState!!
            val taskExperimentVariant = this.taskExperimentVariant!!
            val positionMs = this.playbackState!!.value.positionMs
            // A missing streak response reports 0 for both the streak count and the attendance
            // count.
            val streakCount = this.streak!!.value?.streakCount ?: 0
            val totalDays = this.streak!!.value?.totalDays ?: 0
            // Every value is a string, with numbers converted by toString; task details are
            // serialized JSON keyed task_<number>, so two items with the same number share one key
            // and the later one replaces the earlier one.
            val builder = buildMap<Any, String> {
                put(EventProperty.ELEMENT_TYPE, "Nudge")
                put(EventProperty.ELEMENT_NAME, "Task_Tray")
                put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                    for (taskElement in tasks) {
                        putJsonObject("task_${taskElement.number}") {
                            put("status", taskElement.status)
                            put("name", taskElement.name)
                        }
                    }
                }.toString())
                put(EventProperty.ELEMENT_POSITION, "NA")
                put(EventProperty.SECTION_NAME, "Task_Tray")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.TRAY_STATE, trayState)
                put(EventProperty.TASK_EXPERIMENT_VARIANT, taskExperimentVariant)
                put(EventProperty.PLAY_TIME, positionMs.toString())
                put(EventProperty.STREAK_COUNT, streakCount.toString())
                put(EventProperty.ATTENDANCE_COUNT, totalDays.toString())
            }
            this.analytics!!.tracker.track(
                ScreenName.MANDIR,
                Widget.NUDGE,
                Action.IMPRESSION,
                builder
            )
        }
    }
}
