/*
 * Room DAO for stored reminders, with suspend methods to insert or replace, delete, list all, and
 * count enabled ones.
 */
package com.fennevia.v2.reminder.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.reminder.model.Reminder

@Dao
interface ReminderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(reminder: Reminder)

    @Delete
    suspend fun delete(reminder: Reminder)

    @Query("select * from reminders_table")
    suspend fun getAll(): List<Reminder>

    /**
     * Counts rows whose isEnabled is stored as 1, the form a true boolean takes in this table.
     */
    @Query("select count(*) from reminders_table where isEnabled = 1")
    suspend fun getAllEnabledCount(): Int
}
