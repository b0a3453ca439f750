/*
 * Room access to the daily calendar table: observe it, insert while replacing rows with the same
 * primaryId, or clear it.
 */
package com.fennevia.v2.calendar.daily.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.calendar.daily.model.DailyCalendarResponse

@Dao
interface DailyCalendarDao {

    /**
     * Room emits the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM " + DailyCalendarResponse.DAILY_CALENDAR_TABLE_NAME)
    fun getAll(): LiveData<DailyCalendarResponse?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: DailyCalendarResponse)

    @Query("DELETE FROM " + DailyCalendarResponse.DAILY_CALENDAR_TABLE_NAME)
    fun deleteResponse()

}
