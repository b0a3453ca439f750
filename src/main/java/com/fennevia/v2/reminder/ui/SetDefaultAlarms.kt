/*
 * Draws the given list without animation, passing id 0L instead of any reminder's id.
 */
package com.fennevia.v2.reminder.ui

import com.fennevia.v2.reminder.model.Reminder

internal suspend fun ReminderListFragment.setDefaultAlarms(remindersList: List<Reminder>){
    updateRemindersList(remindersList, reminderId = 0L, shouldNotAnimate = true)
}
