/*
 * Logs analytics when a reminder's switch is flipped. It first calls the set or delete reminder
 * event with the "toggle_button" source, then logs an enable or disable click event with the
 * reminder's time, id and action type.
 */
package com.fennevia.v2.reminder.ui

import com.fennevia.v2.reminder.model.Reminder
import logging.AppLogger
import org.json.JSONObject

internal suspend fun ReminderListFragment.fireToggleReminderEvent(isEnabled: Boolean, reminder: Reminder){
    val eventName: String = if (isEnabled) {
        fireSetReminderEvent(reminder, "toggle_button")
        "reminder_home_reminderEnable"
    } else {
        fireDeleteReminderEvent(reminder, "toggle_button")
        "reminder_home_reminderDisable"
    }

    // Any exception from logging is caught and written to the log, so a failed event does not
    // break the toggle.
    try {
        analyticsInstance.logEvent(
            eventName,
            "user",
            "click",
            "reminder",
            label = reminder.time,
            customTaskId = reminder.id.toString(),
            productType = reminder.action?.type,
            customParameters = JSONObject().apply {
                put("time_selected", reminder.time)
                put("reminder_id", reminder.id)
                put("reminder_type", reminder.action?.type)
            }
        )
    } catch (e: Exception) {
        AppLogger.e("Event error $eventName : $e")
    }
}
