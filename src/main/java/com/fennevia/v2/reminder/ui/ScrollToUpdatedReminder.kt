/*
 * Scrolls the list to the adapter entry whose notificationRequestCode matches the updated
 * reminder; it does nothing when none matches or binding is null.
 */
package com.fennevia.v2.reminder.ui

import com.fennevia.v2.reminder.model.Reminder

fun scrollToUpdatedReminder(fragObj: ReminderListFragment,updatedItem: Reminder){
    val newList: MutableList<Reminder> = fragObj.adapter.currentList
    val position = newList.indexOfFirst { it.notificationRequestCode == updatedItem.notificationRequestCode }
    if (position != -1) {
        fragObj.binding?.recyclerView?.scrollToPosition(position)
    }
}
