/*
 * Immutable record of one played task for analytics: which god and track it was, how long and how
 * far it played, the user's streak and attendance counts, and its stage, start mode and playback
 * context.
 */
package analytics.mandir

import app.dorretro.StartMode
import app.dorretro.DorreTroPlaybackContext
import app.dorretro.TaskStage

data class DorreTroAnalyticsDetails(
    val taskNumber: Int,
    val godName: String,
    val godId: String,
    val godType: String,
    val trackName: String,
    val trackId: String,
    val trackType: String,
    val playTimeSeconds: Long,
    val completionPercent: Int,
    val isFirstTaskOfDay: Boolean,
    val streakCount: Int,
    val attendanceCount: Int,
    val audioType: TaskStage,
    val trigger: StartMode,
    val playbackContext: DorreTroPlaybackContext,
)
