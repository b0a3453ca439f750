/*
 * Waits 250 ms, then picks the added or deleted toast from the reminder config and shows it
 * through MainActivity.
 */
package com.fennevia.v2.reminder.ui

import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.reminder.model.Reminder
import com.fennevia.v2.reminder.util.ReminderUtil
import kotlinx.coroutines.delay

internal suspend fun ReminderListFragment.showToastMessageDelayed(
    reminder: Reminder,
    reminderEnabled: Boolean
) {
    delay(250)
    val timestamp = ReminderUtil.get12HourFormatTime(reminder.timestamp)
    val metadata = reminderConfigResponse?.remindersMetadata

    val toastConfig = if (reminderEnabled) {
        metadata?.newReminderAddedToast
    } else {
        metadata?.reminderDeletedToast
    }

    // Nothing is shown when the config or the chosen toast is null, or when the activity is not a
    // MainActivity.
    toastConfig?.let {
        // Only text that holds the {reminder_time} placeholder gets the 12-hour time put in.
        val toastConfigText =  if (it.text?.contains("{reminder_time}") == true) {
            ReminderUtil.replaceTime(
                "{reminder_time}",
                timestamp,
                it.text
            )
        } else it.text

        with(requireActivity()) {
            if (this is MainActivity) {
                this.showCustomToast(
                    text = toastConfigText, icon = it.icon
                )
            }
        }
    }
}
