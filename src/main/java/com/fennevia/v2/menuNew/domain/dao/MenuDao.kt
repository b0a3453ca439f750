/*
 * Gives Room access to the menu_new_model table, which the repository clears and refills on each
 * save.
 */
package com.fennevia.v2.menuNew.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.menuNew.data.model.MenuDataModel

@Dao
interface MenuDao {

    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg menu: MenuDataModel)

    /**
     * The LiveData holds a single model, so Room emits the first row, or null when the table is
     * empty.
     */
    @Query("SELECT * FROM menu_new_model")
    fun getAll(): LiveData<MenuDataModel>

    @Query("DELETE FROM menu_new_model")
    fun deleteAllMenu()

}
