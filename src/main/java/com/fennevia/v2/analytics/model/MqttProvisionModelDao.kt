package com.fennevia.v2.analytics.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MqttProvisionModelDao {

    /**
     * Because of REPLACE, inserting a row whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg nudge: MqttProvisionModel)

    @Query(
        "SELECT * FROM ${MqttProvisionModel.TABLE_NAME}"
    )
    /**
     * The select has no filter, so Room returns the first row found, or null when the table is
     * empty.
     */
    suspend fun getProvisionModel(): MqttProvisionModel?

    @Query(
        "DELETE FROM ${MqttProvisionModel.TABLE_NAME}"
    )
    /**
     * Removes every row, so getProvisionModel returns null until the next insert.
     */
    suspend fun delete()

}
