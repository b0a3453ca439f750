/*
 * Room access to saved kundli profiles in the profile table: insert or overwrite by key, delete
 * one, and observe the rows as a list.
 */
package com.fennevia.v2.kundali.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.kundali.data.model.KundliProfile

@Dao
interface KundliProfileDao {

    /**
     * REPLACE overwrites a row with the same primary key instead of failing, and the returned Long
     * is the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(kundliProfile: KundliProfile): Long

    @Delete
    fun deleteKundliProfile(kundliProfile: KundliProfile)

    @Query("select * from profile")
    fun getKundaliProfile(slotId: String): LiveData<List<KundliProfile>>
}
