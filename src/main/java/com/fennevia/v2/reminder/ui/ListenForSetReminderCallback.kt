/*
 * Saves one reminder, reloads every reminder through the view model, and redraws the list around
 * that reminder's id; the added toast is shown only when the reminder is enabled.
 */
package com.fennevia.v2.reminder.ui

import com.fennevia.v2.reminder.model.Reminder

internal suspend fun ReminderListFragment.listenForSetReminderCallback(reminder: Reminder){
    viewModel.insert(reminder.let(::listOf))
    val remindersList = viewModel.getAllReminders()
    listenForSetReminderCallbackInner(remindersList, reminder)
    if(reminder.isEnabled)
        showToastMessage(
            shouldNotAnimate = remindersList.isEmpty(),
            reminder = reminder,
            reminderEnabled = true
        )
}
