package app.music

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import analytics4.AnalyticsTracker
import app.flow4.AlarmAnalytics
import app.flow5.MusicApiClient
import app.strings.Res
import app.strings.set_alarm
import com.fennevia.R
import com.fennevia.common.navigation.Screen
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Browsing music for an alarm (Screen.BrowseMusicForAlarm): the songs the server offers for alarms,
 * paged; picking one opens the alarm setup for that song.
 */
@Composable
fun MusicLibraryScreen(navController: NavController, musicApi: MusicApiClient = koinInject(), tracker: AnalyticsTracker = koinInject()) {
    val pager = remember(musicApi) { MusicSongPager { page -> musicApi.getAlarmSongs(page) } }
    val alarmAnalytics = remember(tracker) { AlarmAnalytics(tracker, null) }
    // A failed load of the songs is reported each time it fails (the first commit's app/ui3/PermissionEventTracker.kt)
    LaunchedEffect(pager.error) { pager.error?.let { alarmAnalytics.trackPopularSongsFailed(it) } }
    MusicSongListPage(
        title = stringResource(Res.string.set_alarm),
        onBack = {
            // The popular songs' back click (the first commit's app/ui3/PopularSongsBackClick.java): the songs' count,
            // the song picked (none here: a pick leaves the page) and the first five titles
            val visibleSongs = pager.songs.take(5).joinToString("; ") { it.title }
            alarmAnalytics.trackBackClick("set_alarm", "Popular_songs", "app_back_click",
                "song_count: ${pager.songs.size}, selected_song: , visible_songs: $visibleSongs")
            navController.popBackStack()
        },
        pager = pager,
        emptyText = androidx.compose.ui.res.stringResource(R.string.no_songs_added_by_user),
        onSongClick = { _, song ->
            navController.navigate(
                Screen.MusicSetAlarm(song.id, song.title, song.thumbnailImage, song.audioUrl, song.singer),
            )
        },
    )
}
