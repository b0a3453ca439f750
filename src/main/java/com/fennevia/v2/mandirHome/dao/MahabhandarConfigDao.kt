/*
 * Room access to the MahabhandarModelDatabase table: observe its first row, upsert rows, or clear
 * everything.
 */
package com.fennevia.v2.mandirHome.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.mandirHome.models.MahabhandarModel

@Dao
interface MahabhandarConfigDao {
    /**
     * The return type holds one model, so Room emits only the first row of the table, just as the
     * other single-model reads here do.
     */
    @Query("SELECT * FROM MahabhandarModelDatabase")
    fun getAll(): LiveData<MahabhandarModel>?

    @Query("SELECT * FROM MahabhandarModelDatabase where config_version != -101 ")
    fun getOnBoardingModel(): MahabhandarModel? = null

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: MahabhandarModel)

    @Query("DELETE FROM MahabhandarModelDatabase")
    public fun deleteAll()
}
