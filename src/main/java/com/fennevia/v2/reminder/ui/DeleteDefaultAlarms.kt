/*
 * Deletes each given reminder through the fragment's view model, one call at a time, in list
 * order.
 */
package com.fennevia.v2.reminder.ui

import com.fennevia.v2.reminder.model.Reminder

suspend fun deleteDefaultAlarms(
    defaultAlarms: ArrayList<Reminder>,
    fragObj: ReminderListFragment
){
    defaultAlarms.forEach {
        fragObj.viewModel.delete(it)
    }
}
