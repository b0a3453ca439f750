/*
 * A suspend lambda that does nothing unless the enabled flag is true. When it is true, it switches
 * the screen from submitting to saving, builds a text description of the alarm, reports it through
 * AlarmAnalytics and then clears the view model's enabled and error states. Each field comes from
 * the view model's stored alarm when there is one, and from the passed-in compose state holders
 * when there is not. Song id and title also fall back to the holders when the stored values are
 * null or blank.
 */
package app.ui3

import alarm.ui.AlarmViewModel
import androidx.compose.runtime.MutableState
import app.flow4.AlarmAnalytics
import kotlinx.coroutines.CoroutineScope

class AlarmSaveCoroutine(
    private val viewModel: AlarmViewModel,
    private val days: List<String>,
    private val analytics: AlarmAnalytics,
    private val enabledState: MutableState<Boolean?>,
    private val submittingState: MutableState<Boolean?>,
    private val savingState: MutableState<Boolean?>,
    private val hourState: MutableState<Int>,
    private val minuteState: MutableState<Int>,
    private val amPmState: MutableState<Boolean>,
    private val dailyState: MutableState<Boolean?>,
    private val daysState: MutableState<Set<String>>,
    private val songIdState: MutableState<String?>,
    private val songTitleState: MutableState<String?>,
    private val navTabState: MutableState<String>,

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if enabledState holds null; a false value skips all the work below.
        if (enabledState.value as Boolean) {
            submittingState.value = false
            savingState.value = true
            val vm = viewModel
            // The stored alarm is read from the view model's error value; when that is null, every
            // field below comes from the UI state holders instead.
            val alarm = vm.error.value
            val alarmTime = if (alarm != null) {
                // For example, hour 7, minute 5 and isAm true format as "07:05 AM".
                String.format("%02d:%02d %s", alarm.hour, alarm.minute, if (alarm.isAm) "AM" else "PM")
            } else {
                String.format(
                    "%02d:%02d %s",
                    hourOf(hourState),
                    minuteOf(minuteState),
                    if (isAmOf(amPmState)) "AM" else "PM",
                )
            }
            val repeatDaily = if (alarm != null) {
                alarm.repeatDays == "DAILY"
            } else {
                isDailyOf(dailyState)
            }
            val repeatDays = if (alarm != null) {
                // A stored "DAILY" marker is replaced by the full days list joined with commas, so
                // a daily alarm is reported by day names.
                if (repeatDaily) days.joinToString(",") else alarm.repeatDays
            } else {
                daysState.value.joinToString(",")
            }
            // A null or blank stored song id falls through the elvis operator to songIdState; with
            // no stored alarm, the state value is used directly.
            val songId = if (alarm != null) {
                val localAlarm = alarm
                localAlarm.songId?.takeIf { str -> str.isNotBlank() }
            } else {
                null
            } ?: songIdState.value
            val songTitle = if (alarm != null) {
                alarm.songTitle?.takeIf { str -> str.isNotBlank() }
            } else {
                null
            } ?: songTitleState.value
            val details = "alarm_time: " +
                alarmTime +
                ", days: " +
                repeatDays +
                ", repeat_daily: " +
                repeatDaily +
                ", song: " +
                songTitle +
                ", song_id: " +
                songId
            val navigationTab = navTabName(currentNavTab(navTabState))
            analytics.trackSetAlarm(
                navigationTab = navigationTab,
                elementDetails = details,
                songPlayId = songId,
            )
            // Enabled and error are reset only after tracking, so the stored alarm has already
            // been read before it is cleared.
            val enabledFlow = vm.enabledState
            enabledFlow.value = false
            vm.errorState.value = null
        }
    }
}
