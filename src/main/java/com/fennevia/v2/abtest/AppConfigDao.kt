/*
 * Room access to app_config: insert with REPLACE overwrites any row sharing primaryId, and getAll
 * returns LiveData that updates when the table changes.
 */
package com.fennevia.v2.abtest

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppConfigDao {
    @Query("SELECT * from app_config")
    fun getAll() : LiveData<AppConfig>

    @Query("Select * from app_config limit 1")
    fun getAppConfig() : AppConfig? {
        return null
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge : AppConfig)

    @Query("DELETE from app_config")
    fun deleteAll()
}
