/*
 * Room DAO for the reminder config table: reads it as one observed LiveData value, inserts rows
 * with replace on conflict, and clears it.
 */
package com.fennevia.v2.reminder.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.reminder.model.ReminderConfigResponse

@Dao
interface ReminderConfigDao {

    /**
     * Maps the query to a single ReminderConfigResponse, so only one row is delivered even if the
     * table holds more.
     */
    @Query("select * from reminder_config_table")
    fun getAll() : LiveData<ReminderConfigResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: ReminderConfigResponse)

    @Query("delete from reminder_config_table")
    fun deleteAll()
}
