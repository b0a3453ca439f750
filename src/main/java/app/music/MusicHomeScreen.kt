package app.music

import analytics4.AnalyticsTracker
import analytics4.EventAction
import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.flow4.FavouritesAnalytics
import app.flow5.MusicApiClient
import app.music.player.PlaybackController
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.R
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.koin.compose.koinInject

/**
 * The saved songs page (Screen.MusicSavedSongs): the songs the user marked as favourite, paged from
 * the music API. A tap plays the list from that song and opens the player; the heart removes the
 * song from the favourites and from the list, showing the toast the server sends.
 */
@Composable
fun MusicHomeScreen(
    navController: NavController,
    musicApi: MusicApiClient = koinInject(),
    playbackController: PlaybackController = koinInject(),
    tracker: AnalyticsTracker = koinInject(),
) {
    val context = LocalContext.current
    // The play and unsave clicks are tracked as the first commit's PlaySongsAction/SongSaveAction kind 0 did, with
    // the time since the page showed; their song_details (SavedSongsComposables.analyticsLabel) is told nowhere
    val favouritesAnalytics = remember(tracker) { FavouritesAnalytics(tracker) }
    val shownAt = remember { Clock.System.now().toEpochMilliseconds() }
    val scope = rememberCoroutineScope()
    val pager = remember(musicApi) { MusicSongPager { page -> musicApi.getUserSongs(page) } }
    // The list's swipe milestones, as the first commit's SwipeTrackingCoroutine kind 0: the first time the last shown
    // row reaches 25/50/75/100% of the list, with the direction, the count so far and the time since the page showed
    val listState = rememberLazyListState()
    val milestones = remember { mutableStateOf(emptySet<Int>()) }
    val lastFirstIndex = remember { mutableIntStateOf(0) }
    val swipeCount = remember { mutableIntStateOf(0) }
    LaunchedEffect(listState.firstVisibleItemIndex, listState.layoutInfo.totalItemsCount) {
        val firstIndex = listState.firstVisibleItemIndex
        val direction = if (firstIndex >= lastFirstIndex.intValue) "down" else "up"
        lastFirstIndex.intValue = firstIndex
        val total = listState.layoutInfo.totalItemsCount
        if (total == 0) return@LaunchedEffect
        val last = listState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return@LaunchedEffect
        val percentage = ((last.index + 1).toFloat() / total * 100).toInt()
        val milestone = listOf(100, 75, 50, 25).firstOrNull { percentage >= it && it !in milestones.value } ?: return@LaunchedEffect
        swipeCount.intValue++
        milestones.value += milestone
        favouritesAnalytics.tracker.trackWidget(ScreenName.MUSIC_L1, Widget.FAVOURITES, Action.SWIPE) {
            put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
            put(EventProperty.ELEMENT_TYPE, "Swipe")
            put(EventProperty.SECTION_NAME, "NA")
            put(EventProperty.SWIPE_PERCENTAGE, "$milestone%")
            put(EventProperty.SWIPE_DIRECTION, direction)
            put(EventProperty.SWIPE_COUNT, swipeCount.intValue.toString())
            put(EventProperty.CURRENT_SCREEN, "Favourites_playlist")
            put(ScreenProperty.PREVIOUS_SCREEN, "MusicL1")
            put(EventProperty.PAGE_LOAD_TIME_MS, (Clock.System.now().toEpochMilliseconds() - shownAt).toString())
        }
    }
    MusicSongListPage(
        title = stringResource(R.string.favourite_music_collection),
        onBack = { navController.popBackStack() },
        pager = pager,
        emptyText = stringResource(R.string.no_songs_added_by_user),
        listState = listState,
        onSongClick = { index, song ->
            favouritesAnalytics.trackFavouriteClick("Play", "your_saved_songs", null, Clock.System.now().toEpochMilliseconds() - shownAt)
            playbackController.loadQueue(index, 0L, pager.songs.toList())
            playbackController.play()
            navController.navigate(Screen.MusicPlayer(song.id, song.title))
        },
    ) { song ->
        IconButton(
            onClick = {
                favouritesAnalytics.trackFavouriteClick("Unsave", "your_saved_songs", null, Clock.System.now().toEpochMilliseconds() - shownAt)
                scope.launch {
                    when (val result = musicApi.removeFavourite(song.id)) {
                        is ApiStateSuccess -> {
                            pager.songs.remove(song)
                            result.data.toastMessage?.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                        }
                        is BackendError -> Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                        else -> {}
                    }
                }
            },
            modifier = Modifier.testTag("music_saved_song_unlike"),
        ) {
            Icon(Icons.Filled.Favorite, contentDescription = null)
        }
    }
}
