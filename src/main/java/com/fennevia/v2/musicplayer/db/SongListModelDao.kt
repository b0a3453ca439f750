/*
 * Room access to song_list_table, where each row is keyed by god_id and keeps its songs in the
 * songs_list column. Reads come back as LiveData or through suspend calls, and inserts replace
 * conflicting rows.
 */
package com.fennevia.v2.musicplayer.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SongListModel

@Dao
interface SongListModelDao {

    @Query("SELECT * FROM song_list_table")
    fun getAll(): LiveData<List<SongListModel>>

    @Query("SELECT * FROM song_list_table WHERE god_id= :id")
    fun get(id: String): LiveData<SongListModel>

    /**
     * Returns the column's stored text unparsed, meaning the serialized form of the list that
     * updateSongs writes through Room's type conversion.
     */
    @Query("SELECT songs_list FROM song_list_table WHERE god_id= :godId")
    suspend fun getSongs(godId: String): String

    /**
     * Rewrites only songs_list in the row whose god_id equals the argument named playlistId. An
     * UPDATE creates nothing when no row matches.
     */
    @Query("UPDATE song_list_table SET songs_list = :songs WHERE god_id = :playlistId")
    suspend fun updateSongs(playlistId: String?, songs: List<SongDetail>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSongList(songList: SongListModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: SongListModel)

    @Query("DELETE FROM song_list_table WHERE god_id = :id")
    public fun delete(id: String)

    @Query("DELETE FROM song_list_table ")
    public fun deleteAll()
}
