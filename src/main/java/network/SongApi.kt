package network

import androidx.lifecycle.LiveData
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.musicplayer.model.SongInfoModel
import com.fennevia.v2.musicplayer.model.SongListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The song calls of the older music player (ApiClient.songApi()), from MusicRepository: a song's
 * info and a playlist's songs, uncached.
 */
interface SongApi {

    @GET("gw3/smbff/external/v1/music/song/{songId}")
    fun getSongInfo(@Path("songId") audioId: String): LiveData<ApiResponse<ResponseWrapper<SongInfoModel>>>

    @GET("gw3/smbff/external/v1/music/playlist/{playlistId}")
    suspend fun getSongs(@Path("playlistId") playlistId: String?): Response<SongListResponse>
}
