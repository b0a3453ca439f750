/*
 * Room access to the cached landing config in the LandingConfig table, plus a count of registered
 * contacts from the Contact table.
 */
package com.fennevia.v2.mynetwork.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.mynetwork.model.configresponse.ConfigModel

@Dao
interface LandingConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: ConfigModel)

    @Query("SELECT count(*) FROM Contact WHERE contactStatus = 2")
    suspend fun getRegisteredContactsCount(): Int

    /**
     * Room re-emits this LiveData whenever LandingConfig changes, and maps only one row into the
     * single ConfigModel.
     */
    @Query( "SELECT * FROM LandingConfig" )
    fun getAll(): LiveData<ConfigModel>

    @Query("DELETE FROM LandingConfig")
    fun deleteAll();
}
