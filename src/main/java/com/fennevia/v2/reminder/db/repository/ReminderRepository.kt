/*
 * Declares the reminder data operations: a LiveData stream of the reminder config wrapped in
 * Resource, plus suspend calls that post reminders and read, upsert and delete stored Reminder
 * rows.
 */
package com.fennevia.v2.reminder.db.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.reminder.model.PostBodyReminder
import com.fennevia.v2.reminder.model.Reminder
import com.fennevia.v2.reminder.model.ReminderConfigResponse
import network.Resource

interface ReminderRepository {

    fun getReminderConfig(): LiveData<Resource<ReminderConfigResponse>>

    suspend fun sendReminders(reminders: List<PostBodyReminder>)

    suspend fun getAllReminders(): List<Reminder>

    suspend fun upsertReminder(reminder: Reminder)

    suspend fun deleteReminder(reminder: Reminder)
}
