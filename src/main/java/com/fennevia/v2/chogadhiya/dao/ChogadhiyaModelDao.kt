/*
 * Room access for the cached ChogadhiyaResponse: inserts replace rows whose key already exists,
 * deleteResponse empties the table, and getAll observes just one row as LiveData, emitting null
 * when the table is empty.
 */
package com.fennevia.v2.chogadhiya.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.chogadhiya.model.ChogadhiyaResponse

@Dao
interface ChogadhiyaModelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: ChogadhiyaResponse)

    @Query("DELETE FROM chogadhiya_model")
    fun deleteResponse()

    @Query("SELECT * from chogadhiya_model LIMIT 1")
    fun getAll(): LiveData<ChogadhiyaResponse>
}
