/*
 * Room access to the astro_bio table, which the repository uses as a single-row cache that it
 * clears before each insert.
 */
package com.fennevia.v2.navagrah.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.navagrah.data.model.NavagrahAstroBioModel

@Dao
interface NavagrahBioDao {


    /**
     * Room maps a single-object return to the first row, and an empty table yields null.
     */
    @Query("SELECT * FROM astro_bio")
    fun getAll(): LiveData<NavagrahAstroBioModel>


    @Query("DELETE FROM astro_bio")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg menu: NavagrahAstroBioModel)
}
