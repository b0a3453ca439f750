/*
 * Room access to songs_list_table pages, each identified by playlistId and pageNo and optionally
 * narrowed by typeOfAudio. The overloads that take an audio type also match that column, and those
 * without it ignore the column.
 */
package com.fennevia.v2.musicplayer.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.musicplayer.model.SongsListModel

@Dao
interface SongsListModelDao {

    @Query("SELECT * FROM songs_list_table WHERE typeOfAudio= :audioType AND playlistId = :playlistId AND pageNo = :page")
    fun get(playlistId: String, page: Int, audioType: String): LiveData<SongsListModel>

    @Query("SELECT * FROM songs_list_table WHERE playlistId = :playlistId AND pageNo = :page")
    fun get(playlistId: String, page: Int): LiveData<SongsListModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(songsList: SongsListModel)

    /**
     * Removes only the page stored for this audio type.
     */
    @Query("DELETE FROM songs_list_table WHERE typeOfAudio= :typeOfAudio AND playlistId = :playlistId AND pageNo = :pageNo")
    public fun delete(playlistId: String, pageNo: Int, typeOfAudio: String)

    /**
     * Removes the page for every audio type under this playlist and page number.
     */
    @Query("DELETE FROM songs_list_table WHERE playlistId = :playlistId AND pageNo = :pageNo")
    public fun delete(playlistId: String, pageNo: Int)
}
