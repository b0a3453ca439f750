/*
 * Handles a tap on the alarm nudge's set-alarm button. It reads the form from Compose states, logs
 * a click event, then either reuses a stored alarm at the same time or builds a new one. A new
 * alarm is saved only when the permission checker finds no blocker; otherwise it is parked in
 * state together with the blocking permission. Results reach the UI only through writes to the
 * passed-in states, which the caller reads after invoking it.
 */
package app.ui3

import app.alarm.Alarm
import androidx.compose.runtime.MutableState as MutableState2
import app.flow4.AlarmAnalytics
import alarm.AlarmPermission
import alarm.PermissionChecker
import alarm.ui.AlarmViewModel
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.datetime.Clock

/**
 * Acts as a no-argument click callback; every input and output is a mutable state owned and shared
 * by the caller.
 */
class AlarmNudgeAction(
    val viewModel: AlarmAnalytics,
    val scheduler: AlarmViewModel,
    val reminderSource: PermissionChecker,
    val alarmName: MutableState2<String>,
    val repeatDaily: MutableState2<Boolean>,
    val selectedDays: MutableState2<Set<String>>,
    val isAm: MutableState2<Boolean>,
    val hour: MutableState2<Int>,
    val minute: MutableState2<Int>,
    val navigationTab: MutableState2<Int>,
    val alarms: MutableState2<List<Alarm>>,
    val alarmSetFlag: MutableState2<Boolean>,
    val alarmDisabledFlag: MutableState2<Boolean>,
    val timeLabel: MutableState2<String>,
    val alarmLabel: MutableState2<String>,
    val alarmRingtone: MutableState2<String>,
    val alarmNote: MutableState2<String>,
    val alarmTag: MutableState2<String>,
    val alarmExtra: MutableState2<String>,
    val alarmResult: MutableState2<Alarm?>,
    val alarmSource: MutableState2<AlarmPermission?>,
    val nudgeDismissedFlag: MutableState2<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Proceeds only with a non-blank name and at least one repeat choice, either daily or one
        // or more selected days.
        if (alarmName.value.isNotBlank() && (repeatDaily.value || selectedDays.value.isNotEmpty())) {
            // Re-enable an alarm set for the same time, or save a new one
            val repeatDays = if (repeatDaily.value) "DAILY" else if (selectedDays.value.isEmpty()) "" else selectedDays.value.joinToString(",")
            // Converts 12-hour input to 24-hour: 12 AM gives 0, 7 AM gives 7, 12 PM stays 12, 7 PM
            // gives 19.
            val h24 = if (isAm.value) if (hour.value == 12) 0 else hour.value else if (hour.value == 12) 12 else hour.value + 12
            val time24 = String.format("%02d:%02d", h24, minute.value)
            // The 12-hour string keeps the entered hour, so 7:05 PM is logged as 07:05 PM while
            // time24 is 19:05.
            val timeStr = String.format("%02d:%02d %s", hour.value, minute.value, if (isAm.value) "AM" else "PM")
            val tabName = navigationTabName(navigationTab.value)
            val days = selectedDays.value
            val daily = repeatDaily.value
            // The click is logged before any lookup or save, so it is recorded whichever branch
            // follows.
            viewModel.tracker.trackEvent(
                ScreenName.ALARM,
                Widget.SET_ALARM,
                Action.CLICK,
                buildMap {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Nudge")
                    put(EventProperty.ELEMENT_NAME, "Set_alarm_cta")
                    put(EventProperty.ELEMENT_DETAILS, "alarm_time: $timeStr, days: ${days.joinToString(",")}, repeat_daily: $daily")
                    put(EventProperty.SECTION_NAME, "Bottom_nudge")
                    put(EventProperty.CURRENT_SCREEN, "Alarm")
                    put(EventProperty.NAVIGATION_TAB, tabName)
                    put(EventProperty.ALARM_TIME, timeStr)
                    viewModel.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                }
            )
            // Compare stored alarms by their 24-hour time
            val existing = alarms.value.find { (if (it.isAm && it.hour == 12) 0 else if (it.isAm) it.hour else if (it.hour == 12) 12 else it.hour + 12) == h24 && it.minute == minute.value }
            if (existing != null) {
                // A matching disabled alarm is re-enabled by id and alarmSetFlag is raised; a
                // matching enabled one only raises alarmDisabledFlag. Either way the tab switches
                // to 1.
                if (!existing.isEnabled) { scheduler.update(existing.alarmId); alarmSetFlag.value = true }
                else { alarmDisabledFlag.value = true }
                timeLabel.value = time24
                navigationTab.value = 1
            } else {
                timeLabel.value = time24
                // New alarms get id 0, start enabled and carry the current epoch millis; blank
                // optional texts are stored as null, and repeat days are DAILY or the selected
                // days joined by commas.
                val alarm = Alarm(0, alarmName.value, alarmLabel.value, if (alarmRingtone.value.isBlank()) null else alarmRingtone.value,
                    if (alarmNote.value.isBlank()) null else alarmNote.value,
                    if (alarmTag.value.isBlank()) null else alarmTag.value,
                    if (alarmExtra.value.isBlank()) null else alarmExtra.value,
                    hour.value, minute.value, isAm.value, repeatDays, true, Clock.System.now().toEpochMilliseconds())
                val perm = reminderSource.findBlocker()
                if (perm != null) { alarmResult.value = alarm; alarmSource.value = perm }
                else scheduler.saveAlarm(alarm)
            }
        } else if (alarmName.value.isNotBlank() && !repeatDaily.value && selectedDays.value.isEmpty()) {
            // A named alarm with no repeat choice only raises nudgeDismissedFlag; a blank name
            // does nothing at all.
            nudgeDismissedFlag.value = true
        }
    }
}
