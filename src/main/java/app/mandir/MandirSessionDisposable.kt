/*
 * Reports the exit from the Mandir task session when its Compose effect is disposed. The start
 * flag, exit reason, start mark and streak stats are read as they stand at that moment, while
 * completion is fixed when the object is built.
 */
package app.mandir

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import analytics.mandir.TaskL1Analytics
import mandir.network.response.MandirTaskStreakResponse
import kotlin.time.TimeMark

internal class MandirSessionDisposable(
    private val sessionSource: TaskL1Analytics,
    private val completed: Boolean,
    private val hasStarted: MutableState<Boolean>,
    private val exitReason: MutableState<String?>,
    private val startTime: MutableState<TimeMark?>,
    private val pagerStats: State<MandirTaskStreakResponse?>
) : DisposableEffectResult {
    override fun dispose() {
        // Nothing is reported for a session that never started.
        if (hasStarted.value != true) return
        // Any exit reason other than "new_screen", null included, is reported as an app exit. A
        // missing start mark or missing stats are reported as zeros.
        sessionSource.trackTaskL1Exit(
            previousScreen = "Mandir",
            exitType = if (exitReason.value == "new_screen") "New_screen" else "App_exit",
            pageLoadTimeMs = startTime.value?.elapsedNow()?.inWholeMilliseconds ?: 0L,
            taskCompleted = completed,
            streakCount = pagerStats.value?.streakCount ?: 0,
            attendanceCount = pagerStats.value?.totalDays ?: 0
        )
    }
}
