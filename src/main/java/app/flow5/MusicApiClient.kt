/*
 * Wraps music backend endpoints as suspend calls or cold flows that return ApiState. Most methods
 * build a request and pass it to execute on httpClient, which sends it, unwraps a success
 * envelope, parses error bodies and maps exceptions. The playlist and trending flows delegate to
 * fetchPlaylistPage instead, and lyrics use lyricsHttpClient with their own status mapping. Each
 * flow emits Loading first, then exactly one result, and the request runs again on every
 * collection. Coroutine cancellation is rethrown throughout rather than turned into an error
 * state.
 */
package app.flow5

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import app.music.model.AlarmConfigData
import app.music.model.AlarmEditRequest
import app.music.model.AlarmEditResponse
import app.music.model.FavouriteAddData
import app.music.model.GodPlaylistsData
import app.music.model.MusicSong
import app.music.model.SongCategoriesData
import app.music.model.UserPlaylistData
import app.music.fetchPlaylistPage
import app.ui6.ApiState
import app.ui6.BackendError
import app.ui6.ErrorSource
import app.ui6.parseErrorResponse
import app.ui6.toApiError

class MusicApiClient(
    val httpClient: HttpClient,
    private val lyricsHttpClient: HttpClient,
    private val appVersionCode: String
) {

    /**
     * The page number is sent as a query parameter, so page 2 requests the path with ?page=2
     * appended.
     */
    suspend fun getUserSongs(page: Int): ApiState<UserPlaylistData> {
        return execute<UserPlaylistData>(httpClient) {
            url("gw3/smbff/external/v1/music/songs/user")
            parameter("page", page)
            method = HttpMethod.Get
        }
    }

    suspend fun getAlarmSongs(page: Int): ApiState<UserPlaylistData> {
        return execute<UserPlaylistData>(httpClient) {
            url("gw3/smbff/external/v1/music/alarm/songs")
            parameter("page", page)
            method = HttpMethod.Get
        }
    }

    /**
     * The request object is serialized as the JSON body, so its type must be serializable by the
     * client's content negotiation.
     */
    suspend fun editAlarm(request: AlarmEditRequest): ApiState<AlarmEditResponse> {
        return execute<AlarmEditResponse>(httpClient) {
            method = HttpMethod.Post
            url("gw3/smbff/external/v1/music/alarm/edit")
            contentType(ContentType.Application.Json)
            setBody(request)
            method = HttpMethod.Post
        }
    }

    suspend fun getAlarmConfig(): ApiState<AlarmConfigData> {
        return execute<AlarmConfigData>(httpClient) {
            url("gw3/smbff/external/v1/music/alarm/config")
            method = HttpMethod.Get
        }
    }

    suspend fun getPlaylists(): ApiState<GodPlaylistsData> {
        return execute<GodPlaylistsData>(httpClient) {
            url("gw3/smbff/external/v1/music/playlists")
            method = HttpMethod.Get
        }
    }

    suspend fun getPlaylistCategories(playlistId: String): ApiState<SongCategoriesData> {
        return execute<SongCategoriesData>(httpClient) {
            // The playlist id is placed directly into the path.
            url("gw3/smbff/external/v1/music/playlist/$playlistId/categories")
            method = HttpMethod.Get
        }
    }

    /** One card page of a playlist (Loading, then the result); the song cards only. */
    fun getPlaylist(playlistId: String, page: Int, audioType: String?, onTitle: (String) -> Unit = {}): Flow<ApiState<UserPlaylistData>> = flow {
        // Loading goes out before the network call, so a collector can show progress while
        // fetchPlaylistPage runs.
        emit(ApiState.Loading)
        emit(fetchPlaylistPage(httpClient, playlistId, audioType, page, onTitle = onTitle))
    }

    /** One card page of trending music, of one audio type when given (Loading, then the result); the song cards only. */
    fun getTrendingSongs(page: Int, audioType: String? = null): Flow<ApiState<UserPlaylistData>> = flow {
        emit(ApiState.Loading)
        // An empty playlist id plus an explicit path points fetchPlaylistPage at the trending
        // endpoint instead of a playlist.
        emit(fetchPlaylistPage(httpClient, "", audioType, page, path = "gw3/smbff/external/v1/music/trending"))
    }

    /** One song by id: Loading, then the song. */
    fun getSong(songId: String): Flow<ApiState<MusicSong>> = flow {
        emit(ApiState.Loading)
        // Unlike the plain suspend methods, the result is emitted, so cancelling the collector
        // cancels this request too.
        emit(execute<MusicSong>(httpClient) {
            url("gw3/smbff/external/v1/music/song/$songId")
            method = HttpMethod.Get
        })
    }

    suspend fun addFavourite(songId: String): ApiState<FavouriteAddData> {
        return execute<FavouriteAddData>(httpClient) {
            method = HttpMethod.Post
            url("gw3/smbff/external/v1/music/favourite/add/$songId")
            method = HttpMethod.Post
        }
    }

    suspend fun removeFavourite(songId: String): ApiState<FavouriteAddData> {
        return execute<FavouriteAddData>(httpClient) {
            method = HttpMethod.Post
            url("gw3/smbff/external/v1/music/favourite/remove/$songId")
            method = HttpMethod.Post
        }
    }

    suspend fun getLyrics(lyricsUrl: String): ApiState<String?> {
        return try {
            val response = lyricsHttpClient.request {
                url(lyricsUrl)
                method = HttpMethod.Get
            }
            // Only 2xx counts as success here. For example, 404 maps to CLIENT and 503 to SERVER,
            // and a 3xx that reaches this point also maps to SERVER.
            if (!response.status.isSuccess()) {
                val source = if (response.status.value in 400..499) ErrorSource.CLIENT else ErrorSource.SERVER
                BackendError(source, response.status.value,"Failed to load lyrics")
            } else {
                // Lyrics come back as raw text rather than a JSON envelope, and the result is
                // marked as the last page because there is nothing further to page.
                ApiState.Success(response.bodyAsText(), true)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation propagates instead of being reported as a failed load.
            throw e
        } catch (e: Exception) {
            // A code of -1 marks a failure with no HTTP status, such as a network error.
            BackendError(ErrorSource.UNKNOWN, -1,e.message ?: "Unknown error")
        }
    }

    /**
     * Reified T lets the body be deserialized into the generic envelope ApiState.Success<T>. The
     * builder is crossinline because it is passed on into client.request.
     */
    suspend inline fun <reified T : Any> execute(client: HttpClient, crossinline buildRequest: HttpRequestBuilder.() -> Unit): ApiState<T> {
        // Both values are filled only once a response exists. If body parsing then fails, the
        // error carries the real status and URL; if the request itself throws, they stay null and
        // empty.
        var statusCode: Int? = null
        var url = ""
        return try {
            val response = client.request(buildRequest)
            statusCode = response.status.value
            url = response.request.url.toString()
            if (response.status.isSuccess()) {
                // The success body must match the envelope's shape. It is rebuilt so that only
                // data and isLastPage are carried forward.
                val res = response.body<ApiState.Success<T>>()
                ApiState.Success(res.data, res.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // The engine may report a cancelled call as an ordinary exception.
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // ensureActive throws CancellationException for the cancelled job, so an
                // engine-level cancel still propagates instead of becoming an ApiState error.
                coroutineContext.ensureActive()
            }
            // This is reached only while the coroutine is still active, meaning it was a genuine
            // failure.
            e.toApiError(statusCode, url)
        }
    }
}
