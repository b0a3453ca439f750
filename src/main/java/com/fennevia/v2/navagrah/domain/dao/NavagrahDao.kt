/*
 * Room access to the navagrah table, which the landing repository treats as a single-row cache by
 * deleting everything and then inserting.
 */
package com.fennevia.v2.navagrah.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.navagrah.data.model.NavagrahModel

@Dao
interface NavagrahDao {


    @Query("SELECT * FROM navagrah")
    fun getAll(): LiveData<NavagrahModel>


    @Query("DELETE FROM navagrah")
    fun deleteAllMenu()

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg menu: NavagrahModel)
}
