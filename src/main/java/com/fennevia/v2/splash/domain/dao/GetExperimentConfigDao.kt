/*
 * Room DAO over the experiment_config table. Rows can be read as observable LiveData or once
 * through a suspend call, and are rewritten with deleteAll followed by one insert per row.
 */
package com.fennevia.v2.splash.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.fennevia.v2.splash.data.model.ExperimentConfig

@Dao
interface GetExperimentConfigDao {
    @Query(
        "SELECT * FROM experiment_config "
    )
    fun getExperimentConfigs(): LiveData<List<ExperimentConfig>>

    @Query(
        "SELECT * FROM experiment_config "
    )
    suspend fun getAllExperimentConfigs(): List<ExperimentConfig>


    @Query("DELETE FROM experiment_config")
    fun deleteAll()

    @Insert
    fun insert(config: ExperimentConfig)
}
