package app.music

import analytics4.AnalyticsTracker
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import app.flow4.MusicL2Tracker
import app.flow5.MusicApiClient
import app.music.model.MusicSong
import app.music.model.UserPlaylistData
import app.music.player.PlaybackController
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ErrorSource
import app.ui6.ScreenNameResolver
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.R
import com.fennevia.common.navigation.Screen
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.compose.koinInject

private val playlistJson = Json { ignoreUnknownKeys = true; coerceInputValues = true }

/**
 * A playlist's page (Screen.MusicPlaylist): its songs, paged from the playlist endpoint
 * (page_no from 1, audio_type = the route's audioTag). The page's cards are songs, plus a text card
 * whose header title names the playlist. A tap plays the loaded songs from that one and opens the
 * player with the playlist's id; each tap is logged as a MusicL2 page click. The heart adds the song
 * to the user's favourites or takes it out.
 */
@Composable
fun MusicPlaylistScreen(
    navController: NavController,
    playlist: Screen.MusicPlaylist,
    httpClient: HttpClient = koinInject(),
    playbackController: PlaybackController = koinInject(),
    analyticsTracker: AnalyticsTracker = koinInject(),
    musicApi: MusicApiClient = koinInject(),
) {
    var title by remember(playlist) { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Song id -> liked, for the songs whose heart was tapped here; the others show what the server sent.
    val liked = remember(playlist) { mutableStateMapOf<String, Boolean>() }
    val tracker = remember(analyticsTracker) {
        MusicL2Tracker(analyticsTracker, navController.previousBackStackEntry?.destination?.let { ScreenNameResolver.resolveScreenName(it) })
    }
    // Leaving the page logs its exit with the time spent on it (the decompiled ScreenExitTracker kind 1),
    // the page's category being the route's audio type.
    val startTime = remember { Clock.System.now().toEpochMilliseconds() }
    DisposableEffect(Unit) {
        onDispose {
            val timeSpentMs = Clock.System.now().toEpochMilliseconds() - startTime
            tracker.tracker.trackWidget(ScreenName.MUSIC_L2, Widget.PAGE, Action.EXIT, buildMap<Property, Any?> {
                put(EventProperty.ACTION_TYPE, Action.EXIT.value)
                put(EventProperty.ELEMENT_TYPE, "Page_Load")
                put(EventProperty.ELEMENT_NAME, "Page")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.CURRENT_SCREEN, "MusicL2")
                tracker.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                playlist.audioTag?.let { put(EventProperty.CATEGORY_DETAILS, it) }
                put(EventProperty.EXIT_TYPE, "new_screen")
                put(EventProperty.TIME_SPENT_ON_PAGE, timeSpentMs.toString())
                put(EventProperty.PAGE_LOAD_TIME_MS, timeSpentMs.toString())
            })
        }
    }
    val pager = remember(playlist) {
        MusicSongPager { page ->
            fetchPlaylistPage(httpClient, playlist.id, playlist.audioTag, page) { title = it }
        }
    }
    MusicSongListPage(
        title = title,
        onBack = { navController.popBackStack() },
        pager = pager,
        emptyText = androidx.compose.ui.res.stringResource(R.string.no_songs_added_by_user),
        onSongClick = { index, song ->
            tracker.trackPageClick(song.title, "Song", index, title.ifBlank { null }, playlist.audioTag)
            playbackController.loadQueue(index, 0L, pager.songs.toList())
            playbackController.play()
            navController.navigate(Screen.MusicPlayer(song.id, song.title, playlist.id))
        },
    ) { song ->
        val isLiked = liked[song.id] ?: song.userLiked
        IconButton(
            onClick = {
                scope.launch {
                    val result = if (isLiked) musicApi.removeFavourite(song.id) else musicApi.addFavourite(song.id)
                    if (result is ApiStateSuccess) liked[song.id] = !isLiked
                }
            },
            modifier = Modifier.testTag("music_playlist_song_like"),
        ) {
            Icon(if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
        }
    }
}

/**
 * One page of a playlist from gw3/smbff/external/v1/music/playlist/{id} (page_no from 1,
 * audio_type; or another card page such as music/trending): the cards that are songs, as
 * UserPlaylistData; onTitle gets the header card's title.
 */
suspend fun fetchPlaylistPage(
    httpClient: HttpClient,
    playlistId: String,
    audioTag: String?,
    page: Int,
    path: String = "gw3/smbff/external/v1/music/playlist/$playlistId",
    onTitle: (String) -> Unit = {},
): ApiState<UserPlaylistData> = try {
    val response = httpClient.get(path) {
        parameter("page_no", page)
        parameter("audio_type", audioTag)
    }
    val body = playlistJson.parseToJsonElement(response.bodyAsText()).jsonObject
    if (!response.status.isSuccess()) {
        val message = body["error"]?.jsonObject?.get("message")?.jsonPrimitive?.contentOrNull
        BackendError(ErrorSource.SERVER, response.status.value, message ?: "Unable to load playlist")
    } else {
        val cards = body["data"]?.jsonObject?.get("cards")?.jsonArray.orEmpty().map { it.jsonObject }
        cards.firstNotNullOfOrNull { it["header"]?.jsonObject?.get("title")?.jsonPrimitive?.contentOrNull }?.let(onTitle)
        val songs = cards.filter { it.isSong() }.map { playlistJson.decodeFromJsonElement(MusicSong.serializer(), it) }
        val isLastPage = body["is_last_page"]?.jsonPrimitive?.booleanOrNull ?: true
        ApiStateSuccess(UserPlaylistData(page, if (isLastPage) page else page + 1, songs), isLastPage)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    BackendError(ErrorSource.UNKNOWN, -1, e.message ?: "Unable to load playlist")
}

/** A song card carries an id and a title; the header card has neither. */
private fun JsonObject.isSong(): Boolean = get("id") != null && get("title")?.let { it is kotlinx.serialization.json.JsonPrimitive } == true
