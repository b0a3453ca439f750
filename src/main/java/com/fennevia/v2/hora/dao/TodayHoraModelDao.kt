/*
 * Room access to the hora_today table: getAll observes at most one row as LiveData, insert
 * replaces any row with a conflicting key, and deleteResponse empties the table.
 */
package com.fennevia.v2.hora.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.hora.model.HoraResponse

@Dao
interface TodayHoraModelDao {
    @Query("SELECT * FROM hora_today LIMIT 1")
    fun getAll(): LiveData<HoraResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: HoraResponse)

    @Query(value = "delete from hora_today")
    fun deleteResponse()
}
