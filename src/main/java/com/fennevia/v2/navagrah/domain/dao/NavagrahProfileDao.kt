/*
 * Room access to the navagrah_profile table, which getProfile's save clears before inserting the
 * fetched model, so reads see one row.
 */
package com.fennevia.v2.navagrah.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel

@Dao
interface NavagrahProfileDao {


    /**
     * Room re-runs this query after writes to the table, so observers receive the newly saved
     * profile.
     */
    @Query("SELECT * FROM navagrah_profile")
    fun getAll(): LiveData<NavagrahProfileModel>


    @Query("DELETE FROM navagrah_profile")
    fun deleteAllMenu()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg menu: NavagrahProfileModel)
}
