package app.music

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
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
fun MusicLibraryScreen(navController: NavController, musicApi: MusicApiClient = koinInject()) {
    val pager = remember(musicApi) { MusicSongPager { page -> musicApi.getAlarmSongs(page) } }
    MusicSongListPage(
        title = stringResource(Res.string.set_alarm),
        onBack = { navController.popBackStack() },
        pager = pager,
        emptyText = androidx.compose.ui.res.stringResource(R.string.no_songs_added_by_user),
        onSongClick = { _, song ->
            navController.navigate(
                Screen.MusicSetAlarm(song.id, song.title, song.thumbnailImage, song.audioUrl, song.singer),
            )
        },
    )
}
