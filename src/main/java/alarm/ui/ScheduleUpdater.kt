/*
 * Turns a DefaultAlarm setting into a stored, scheduled alarm, and separately animates a pager
 * swipe hint. ScheduleUpdater parses the setting's "hour:minute" time and looks in the view
 * model's alarm list for an alarm at the same time. It reuses that alarm or inserts a new one
 * through the repository, then schedules or cancels it and publishes the changed list with
 * updateAlarms. playSwipeHint either settles the pager or plays a three-round nudge, then tells
 * HomeViewModel the hint was shown.
 */
package alarm.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.alarm.Alarm
import app.music.model.DefaultAlarm
import home.HomeViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import swipehint.HintHoldDuration
import swipehint.HintPauseDuration

/** Creates or updates the alarm matching the DefaultAlarm `setting`, schedules or cancels it, then publishes the list. */
private class ScheduleUpdater(
    private val viewModel: AlarmViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(setting: DefaultAlarm) {
        val timeParts = setting.alarmTime.split(":")
        // Missing or non-numeric parts fall back to 0, so "7" parses as 07:00.
        val hour24 = timeParts.getOrNull(0)?.toIntOrNull() ?: 0
        val minute = timeParts.getOrNull(1)?.toIntOrNull() ?: 0
        val isAm = hour24 < 12
        // Worked values: 0 becomes 12 AM, 12 stays 12 with isAm false (PM), and 15 becomes 3 PM.
        val hour12 = if (hour24 == 0) 12 else if (hour24 > 12) hour24 - 12 else hour24
        val repeatDays = setting.alarmDays.joinToString(",") { viewModel.toDayCode(it) }
        val currentList = viewModel.alarmList.value

        // Matches on time alone, ignoring days and song, and the first of several matches wins.
        val existing = currentList.firstOrNull {
            AlarmViewModel.to24Hour(it) == hour24 && it.minute == minute
        }

        val saved = if (existing != null) {
            // A matching alarm keeps its song and days, and only its enabled flag changes in the
            // copy.
            viewModel.repository.cacheSound(existing.alarmId, enabled)
            existing.copy(isEnabled = enabled)
        } else {
            val newAlarm = Alarm(
                musicId = setting.songDetail.id,
                songName = setting.songDetail.title,
                singerName = setting.songDetail.singer,
                imagePath = setting.songDetail.thumbnailImage,
                musicUrl = setting.songDetail.audioUrl,
                hour = hour12,
                minute = minute,
                isAm = isAm,
                repeatDays = repeatDays,
                isEnabled = enabled,
                triggerTime = Clock.System.now().toEpochMilliseconds(),
            )
            // The stored row id replaces the default id of the new alarm
            val newId = viewModel.repository.insertAlarm(newAlarm)
            newAlarm.copy(alarmId = newId.toInt())
        }
        // Uses the saved alarm, so a new alarm is scheduled under its stored id.
        if (enabled) viewModel.scheduler.scheduleAlarm(saved) else viewModel.scheduler.cancelAlarm(saved.alarmId)
        // Reads the list again after the suspending calls, so a change published meanwhile is
        // kept.
        publish(viewModel.alarmList.value, existing, saved)
    }

    private suspend fun publish(currentList: List<Alarm>, old: Alarm?, newAlarm: Alarm) {
        val newList = currentList.toMutableList()
        if (old != null) {
            // If the old alarm has left the list, nothing is replaced or added.
            val idx = newList.indexOfFirst { it.alarmId == old.alarmId }
            if (idx >= 0) newList[idx] = newAlarm
        } else newList.add(newAlarm)
        viewModel.updateAlarms(newList)
    }
}

/** Nudges the pager three times as a swipe hint, or settles it back on its page when the hint is off. */
internal suspend fun playSwipeHint(
    showHint: Boolean,
    pagerState: PagerState,
    viewModel: HomeViewModel,
    hintVisible: MutableState<Boolean>,
) {
    if (!showHint) {
        hintVisible.value = false
        // The pager already rests exactly on a page, so no settling animation is needed.
        if (pagerState.currentPageOffsetFraction == 0f) return
        pagerState.animateScrollToPage(pagerState.currentPage)
        return
    }
    delay(400.milliseconds)
    // Waits for any drag or fling to finish so the hint doesn't fight the user.
    snapshotFlow { pagerState.isScrollInProgress }.first { !it }
    hintVisible.value = true
    // Each round pulls the pager a tenth of a page over 250 ms, holds, and springs back over 200
    // ms, pausing only between rounds.
    repeat(3) { index ->
        pagerState.animateScrollToPage(pagerState.currentPage, 0.1f, tween(250))
        delay(HintHoldDuration)
        pagerState.animateScrollToPage(pagerState.currentPage, 0f, tween(200))
        if (index < 2) delay(HintPauseDuration)
    }
    // Reached only after all three rounds, so a cancelled hint is not recorded as shown.
    viewModel.onSwipeHintShown()
}
