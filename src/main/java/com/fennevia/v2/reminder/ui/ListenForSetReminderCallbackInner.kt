/*
 * Switches to the main dispatcher before updating the reminder list, because Android view changes
 * must run on the main thread; default reminders skip the animation.
 */
package com.fennevia.v2.reminder.ui

import com.fennevia.v2.reminder.model.Reminder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReminderListFragment.listenForSetReminderCallbackInner(
    remindersList: List<Reminder>,
    reminder: Reminder
) {
    withContext(Dispatchers.Main) {
        updateRemindersList(
            remindersList,
            reminderId = reminder.id,
            shouldNotAnimate = reminder.isDefault,
            reminder = reminder
        )
    }
}
