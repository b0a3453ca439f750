/*
 * Room access to the timeLine table, which the timeline repository keeps as a one-row cache that
 * it clears before each insert.
 */
package com.fennevia.v2.navagrah.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.navagrah.data.model.TimeLineModel

@Dao
interface NavagrahTimeLineDao {


    @Query("SELECT * FROM timeLine")
    fun getAll(): LiveData<TimeLineModel>


    @Query("DELETE FROM timeLine")
    fun deleteAllMenu()

    /**
     * The vararg accepts any number of rows, though the repository passes exactly one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg menu: TimeLineModel)
}
