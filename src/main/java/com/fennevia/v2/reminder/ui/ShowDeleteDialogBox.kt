package com.fennevia.v2.reminder.ui

import com.fennevia.v2.reminder.model.Reminder

internal suspend fun ReminderListFragment.showDeleteDialogBox(reminder: Reminder) {
    val remindersList = viewModel.delete(reminder)
    // The alarm is cancelled only for an enabled reminder and only while the fragment is attached
    // with a view, since requireContext() would throw otherwise.
    if (reminder.isEnabled && isAdded && view != null) {
        viewModel.cancelReminder(
            requireContext(),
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
