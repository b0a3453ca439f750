/*
 * Declares the Retrofit endpoints for the music player: god lists, playlists, playlist and song
 * detail, favourites, the shared favourites, trending songs and a god's songs. The LiveData calls
 * need a LiveData call adapter on the building Retrofit instance. The suspend ones return a raw
 * Response that callers check themselves. Paging uses a page query, except getSongs, which sends
 * page_no.
 */
package network

import androidx.lifecycle.LiveData
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.musicplayer.model.FavouritePostResponseModel
import com.fennevia.v2.musicplayer.model.GodListMusicResponse
import com.fennevia.v2.musicplayer.model.PlaylistsModel
import com.fennevia.v2.musicplayer.model.PlaylistsResponse
import com.fennevia.v2.musicplayer.model.SongInfoModel
import com.fennevia.v2.musicplayer.model.SongsListModel
import com.fennevia.v2.musicplayer.model.SongsListResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The music calls of the older music player (ApiClient.mandirApi()), from MusicRepository: the gods'
 * and the user's playlists, their songs, a song's detail and the favourites.
 */
interface MandirApi {

    /**
     * userId is a required query value here, sent as user_id.
     */
    @GET("gw3/smbff/external/v1/music/gods")
    fun getGodList(@Query("user_id") userId: String): LiveData<ApiResponse<ResponseWrapper<GodListMusicResponse>>>

    /**
     * Same path as getPlaylists but sends user_id; Retrofit leaves a null query value off the URL
     * entirely.
     */
    @GET("gw3/smbff/external/v1/music/playlists")
    suspend fun getPlaylist(@Query("user_id") userId: String?): Response<PlaylistsResponse>

    /**
     * Sends user_code rather than user_id and decodes a wrapped PlaylistsModel; a null userCode
     * drops the query.
     */
    @GET("gw3/smbff/external/v1/music/playlists")
    fun getPlaylists(@Query("user_code") userCode: String?): LiveData<ApiResponse<ResponseWrapper<PlaylistsModel>>>

    /**
     * Uses the plural playlists path, unlike getSongs below, which uses playlist.
     */
    @GET("gw3/smbff/external/v1/music/playlists/{playlistId}")
    fun getPlaylistDetail(@Path("playlistId") playlistId: String): LiveData<ApiResponse<ResponseWrapper<PlaylistsModel>>>

    /**
     * Retrofit rejects a null path value with IllegalArgumentException before any request, so id
     * must be non-null at call time.
     */
    @POST("gw3/smbff/external/v1/music/favourite/add/{songId}")
    suspend fun addToFav(@Path("songId") id: String?): Response<FavouritePostResponseModel>

    /**
     * Same null-path rule as addToFav.
     */
    @POST("gw3/smbff/external/v1/music/favourite/remove/{songId}")
    suspend fun removeFromFav(@Path("songId") id: String?): Response<FavouritePostResponseModel>

    /**
     * Pages through the signed-in user's favourites; no user parameter is sent.
     */
    @GET("gw3/smbff/external/v1/music/favourite")
    fun getFavouritePlaylist(@Query("page") page: Int): LiveData<ApiResponse<ResponseWrapper<SongsListModel>>>

    /**
     * A null userCode throws in Retrofit, as for addToFav, while page goes in the query.
     */
    @GET("gw3/smbff/external/v1/music/favourite/shared/{userCode}")
    suspend fun getSharedFavouritePlaylist(@Path("userCode") userCode: String?, @Query("page") page: Int): Response<SongsListResponseModel>

    @GET("gw3/smbff/external/v1/music/trending")
    fun getTrendingPlaylist(@Query("page") page: Int): LiveData<ApiResponse<ResponseWrapper<SongsListModel>>>

    /**
     * godId fills the path, and page and audio_type go in the query.
     */
    @GET("gw3/smbff/external/v1/music/gods/{godId}/songs")
    fun getMandirSongs(@Path("godId") godId: String, @Query("page") page: Int, @Query("audio_type") audioType: String): LiveData<ApiResponse<ResponseWrapper<SongsListModel>>>

    /**
     * Singular playlist path with page_no paging, distinct from getPlaylistDetail.
     */
    @GET("gw3/smbff/external/v1/music/playlist/{playlistId}")
    fun getSongs(@Path("playlistId") playlistId: String, @Query("page_no") page: Int, @Query("audio_type") audioType: String): LiveData<ApiResponse<ResponseWrapper<SongsListModel>>>

    /**
     * Same path and type as SongApi.getSongInfo.
     */
    @GET("gw3/smbff/external/v1/music/song/{songId}")
    fun getSongDetail(@Path("songId") songId: String): LiveData<ApiResponse<ResponseWrapper<SongInfoModel>>>
}
