/*
 * Exposes alarm screen callbacks as lambdas that forward to the view model. Saving and deleting
 * both clear the selection afterwards, while clicking only selects and toggling only passes the
 * alarm's id on.
 */
package app.ui3

import alarm.ui.AlarmViewModel
import app.alarm.Alarm

/**
 * Callbacks of the alarm screen, bound to the given view model.
 */
internal class AlarmActions(viewModel: AlarmViewModel) {
    /**
     * Every save goes through with the alarm enabled, even if the edited copy arrived disabled.
     */
    val handleAlarmSave: (Alarm) -> Unit = { updated ->
        val updatedAlarm = updated.copy(isEnabled = true)
        viewModel.updateAlarm(updatedAlarm)
        viewModel.selectAlarm(null)
    }

    val handleAlarmDelete: (Int) -> Unit = { alarmId ->
        viewModel.deleteAlarm(alarmId)
        viewModel.selectAlarm(null)
    }

    val handleAlarmClick: (Alarm) -> Unit = { alarm ->
        viewModel.selectAlarm(alarm)
    }

    val handleAlarmToggle: (Alarm) -> Unit = { alarm ->
        viewModel.toggleAlarm(alarm.id)
    }

    val shortDayName: (String) -> String = { day ->
        viewModel.toShortDay(day)
    }
}
