package com.fennevia.v2.reminder.ui

import com.fennevia.v2.reminder.model.Reminder

internal suspend fun ReminderListFragment.showDeleteDialogBox(reminder: Reminder) {
    val appContext = context?.applicationContext
    val remindersList = viewModel.delete(reminder)
    // The alarm is cancelled only for an enabled reminder, using the application context taken
    // before the delete, since requireContext() would throw once the fragment is detached.
    if (reminder.isEnabled && appContext != null) {
        viewModel.cancelReminder(
            appContext,
            reminder.notificationRequestCode
        )
    }

    // The button is not raised when the delete leaves the list empty.
    showToastMessage(
        shouldNotAnimate = remindersList.isEmpty(),
        reminder = reminder,
        reminderEnabled = false
    )
    fireDeleteReminderEvent(reminder = reminder)
    updateRemindersList(
        remindersList = remindersList,
        shouldNotAnimate = true,
        reminder = reminder,
        isDeleted = true
    )
}
