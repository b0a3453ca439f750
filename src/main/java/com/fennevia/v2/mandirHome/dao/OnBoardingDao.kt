/*
 * Room access to the OnBoardingDatabase table: observe its first row, upsert rows, or clear
 * everything.
 */
package com.fennevia.v2.mandirHome.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.mandirHome.models.OnBoardingModel

@Dao
interface OnBoardingDao {
    @Query("SELECT * FROM OnBoardingDatabase")
    fun getAll(): LiveData<OnBoardingModel>?

    @Query("SELECT * FROM OnBoardingDatabase where config_version != -101 ")
    fun getOnBoardingModel(): OnBoardingModel? = null

    /**
     * REPLACE makes an insert whose primary key already exists overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: OnBoardingModel)

    @Query("DELETE FROM OnBoardingDatabase")
    public fun deleteAll()
}
