/*
 * Room DAO that inserts, observes and clears ProfileResponse rows in one table.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.navagrah.data.model.ProfileResponse

@Dao
interface AstroProfileDao {

    /**
     * IGNORE keeps an existing row when an insert clashes on a key.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg menu: ProfileResponse)

    /**
     * Room runs this query off the main thread and re-emits on table changes.
     */
    @Query("SELECT * FROM astrosage_shared_now_get_profile_for_device")
    fun getAll(): LiveData<ProfileResponse>

    @Query("DELETE FROM astrosage_shared_now_get_profile_for_device")
    fun deleteAllMenu()
}
