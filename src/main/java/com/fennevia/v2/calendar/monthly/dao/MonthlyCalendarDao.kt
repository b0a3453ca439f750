/*
 * Room access to the cached MonthlyCalendarResponse table. getAll observes the first row as
 * LiveData. insert replaces rows with clashing keys, and deleteResponse empties the table.
 */
package com.fennevia.v2.calendar.monthly.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.calendar.monthly.model.MonthlyCalendarResponse

@Dao
interface MonthlyCalendarDao {
    @Query("SELECT * FROM MonthlyCalendarResponse LIMIT 1")
    fun getAll(): LiveData<MonthlyCalendarResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: MonthlyCalendarResponse)

    @Query("DELETE FROM MonthlyCalendarResponse")
    fun deleteResponse()
}
