/*
 * Declares the music data contract that MusicRepository implements. Methods returning
 * LiveData<Resource<...>> give observable results cached in the database and refreshed from the
 * network. The suspend methods return retrofit Responses for one-off remote calls, except
 * getPlaylistFromDB, which reads the database directly. Callers must invoke the suspend members
 * from a coroutine, while the LiveData members only need an observer.
 */
package com.fennevia.v2.musicplayer.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.musicplayer.model.FavouritePostResponseModel
import com.fennevia.v2.musicplayer.model.GodListMusicModel
import com.fennevia.v2.musicplayer.model.PlaylistsModel
import com.fennevia.v2.musicplayer.model.PlaylistsResponse
import com.fennevia.v2.musicplayer.model.SongInfoModel
import com.fennevia.v2.musicplayer.model.SongListResponse
import com.fennevia.v2.musicplayer.model.SongsListModel
import com.fennevia.v2.musicplayer.model.SongsListResponseModel

import retrofit2.Response

import network.Resource

interface MusicRepositoryInterface {
    suspend fun addToFav(id: String?): Response<FavouritePostResponseModel>
    fun getFavouritePlaylist(page: Int): LiveData<Resource<SongsListModel>>
    fun getMandirSongs(godId: String, playlistType: String, page: Int, audioType: String ): LiveData<Resource<SongsListModel>>
    suspend fun getPlaylist(userId: String?): Response<PlaylistsResponse>
    fun getPlaylistDetail(playlistId: String): LiveData<Resource<PlaylistsModel>>
    /**
     * Returns the row that getPlaylists caches, so its content is only as fresh as the last
     * successful save made by getPlaylists.
     */
    suspend fun getPlaylistFromDB(): PlaylistsModel
    fun getPlaylists(userCode: String?): LiveData<Resource<PlaylistsModel>>
    suspend fun getSharedFavouritePlaylist(userCode: String?, page: Int): Response<SongsListResponseModel>
    fun getSongDetail(songId: String): LiveData<Resource<SongInfoModel>>
    fun getSongs(playlistId: String, playlistType: String, page: Int, audioType: String): LiveData<Resource<SongsListModel>>
    suspend fun getSongsFromRemote(playlistId: String?): Response<SongListResponse>

    fun getTrendingPlaylist(page: Int): LiveData<Resource<SongsListModel>>
    fun loadGodList(userId: String): LiveData<Resource<List<GodListMusicModel>>>
    suspend fun removeFrom(id: String?): Response<FavouritePostResponseModel>
}
