/*
 * Room access to the god_list table. Reads return LiveData that re-emits when the table changes,
 * and inserts replace any row they conflict with.
 */
package com.fennevia.v2.musicplayer.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.musicplayer.model.GodListMusicModel

@Dao
interface GodListMusicModelDao {
    @Query("SELECT * FROM god_list")
    fun getAll(): LiveData<List<GodListMusicModel>>

    @Query("SELECT * FROM god_list WHERE id= :id")
    fun get(id: Int): LiveData<GodListMusicModel>

    /**
     * Bulk insert: a row clashing with an existing key overwrites that row instead of aborting the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGod(gods: List<GodListMusicModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: GodListMusicModel)

    /**
     * Removes only the row with this id and does nothing if none matches.
     */
    @Query("DELETE FROM god_list WHERE id = :id")
    public fun delete(id: Int)

    @Query("DELETE FROM god_list ")
    public fun deleteAll()
}
