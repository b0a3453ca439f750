/*
 * Room access to etl_config_table, read as a single config row; replacing it means deleting all
 * rows, then inserting.
 */
package com.fennevia.v2.analytics.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.analytics.model.EtlConfigModel

@Dao
interface EtlConfigModelDao {

    /**
     * IGNORE skips rows whose key already exists, so replacing needs the delete first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg nudge: EtlConfigModel)

    @Query("SELECT * FROM etl_config_table LIMIT 1")
    fun getAll():LiveData<EtlConfigModel>

    @Query("SELECT * FROM etl_config_table LIMIT 1")
    suspend fun getEtlConfigModel() : EtlConfigModel?

    @Query("DELETE FROM etl_config_table")
    fun deleteResponse()
}
