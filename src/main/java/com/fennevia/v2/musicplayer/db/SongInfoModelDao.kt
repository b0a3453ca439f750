/*
 * Room access to song_info_table: observe one song's info by songId, store info with
 * replace-on-conflict, or clear the whole table.
 */
package com.fennevia.v2.musicplayer.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.musicplayer.model.SongInfoModel

@Dao
interface SongInfoModelDao {

    @Query("SELECT * FROM song_info_table WHERE songId = :songId")
    fun get(songId: String): LiveData<SongInfoModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(songInfo: SongInfoModel)

    @Query("DELETE FROM song_info_table ")
    public fun deleteAll()
}
