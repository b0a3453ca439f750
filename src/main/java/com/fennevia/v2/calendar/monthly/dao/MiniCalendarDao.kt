/*
 * Room access to the cached MiniCalendarResponse table. getAll observes the first row as LiveData.
 * insert replaces rows with clashing keys, and deleteResponse empties the table.
 */
package com.fennevia.v2.calendar.monthly.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.calendar.monthly.miniModel.MiniCalendarResponse

@Dao
interface MiniCalendarDao {
    @Query("SELECT * FROM MiniCalendarResponse LIMIT 1")
    fun getAll(): LiveData<MiniCalendarResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: MiniCalendarResponse)

    @Query("DELETE FROM MiniCalendarResponse")
    fun deleteResponse()
}
