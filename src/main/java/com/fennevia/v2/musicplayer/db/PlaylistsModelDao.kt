/*
 * Room access to playlist_table rows keyed by playlist_id. It offers observable LiveData reads, a
 * one-shot suspend read, an insert that replaces conflicts, and single or full deletes.
 */
package com.fennevia.v2.musicplayer.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.musicplayer.model.PlaylistsModel

@Dao
interface PlaylistsModelDao {

    @Query("SELECT * FROM playlist_table")
    fun getAll(): LiveData<PlaylistsModel>

    @Query("SELECT * FROM playlist_table WHERE playlist_id= :playlistId")
    fun get(playlistId: String): LiveData<PlaylistsModel>

    /**
     * Suspend variant for coroutines: it returns the stored row once instead of observing later
     * changes the way get does.
     */
    @Query("SELECT * FROM playlist_table WHERE playlist_id= :playlistId")
    suspend fun getPlaylist(playlistId: String): PlaylistsModel

    /**
     * A playlist with an existing conflicting key overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(playlist: PlaylistsModel)

    @Query("DELETE FROM playlist_table WHERE playlist_id = :playlistId")
    public fun delete(playlistId: String)

    @Query("DELETE FROM playlist_table ")
    public fun deleteAll()
}
