/*
 * Handles removing or re-enabling the alarm with the given alarmId in the scheduler, the
 * repository and the view model's current list, then publishes the resulting list through
 * publishSchedule.
 */
package alarm.ui

class AlarmListUpdater(private val vm: AlarmViewModel, private val alarmId: Int) {

    suspend fun removeAlarm() {
        vm.scheduler.cancel(alarmId)
        vm.repository.deleteAlarm(alarmId)
        vm.alarmList.value.filter { it.alarmId != alarmId }
            .also { vm.publishSchedule(it) }
    }

    suspend fun refreshAlarm() {
        vm.repository.setEnabled(alarmId, true)
        val alarm = vm.repository.getAlarm(alarmId) ?: return
        vm.scheduler.schedule(alarm)
        val updated = vm.alarmList.value.toMutableList()
        val index = updated.indexOfFirst { it.alarmId == alarmId }
        // An alarm missing from the current list leaves it unchanged, and the list is still
        // republished.
        if (index >= 0) {
            updated[index] = alarm.copy(isEnabled = true)
        }
        vm.publishSchedule(updated)
    }
}
