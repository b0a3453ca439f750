/*
 * Room access to the hora_tomorrow table: getAll observes at most one stored row as LiveData,
 * insert replaces conflicting rows, and deleteResponse clears every row from the table.
 */
package com.fennevia.v2.hora.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.hora.model.TomorrowHoraResponse

@Dao
interface TomorrowHoraModelDao {
    @Query("SELECT * FROM hora_tomorrow LIMIT 1")
    fun getAll(): LiveData<TomorrowHoraResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: TomorrowHoraResponse)

    @Query(value = "delete from hora_tomorrow")
    fun deleteResponse()
}
