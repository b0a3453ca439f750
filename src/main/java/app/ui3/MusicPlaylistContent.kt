/*
 * Builds the rows of a paged music playlist and maps clicks on daily task audio to analytics and
 * playback. Each song row is delegated to ItemListContent with the shared playback state,
 * controllers and view model, and a shimmer row is appended while the next page loads. The task
 * click handler reads the current response and progress states when it runs, records one analytics
 * event for the clicked task, and then either toggles the current clip or replaces the queue.
 */
package app.ui3

import app.flow4.MusicL2Tracker
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import app.music.model.MusicSong
import musicscreen.MusicScreenViewModel
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController
import playlist.PlaylistActions
import analytics.mandir.TaskL1Analytics
import app.dorretro.DorreTroClip
import dorretro.DorreTroController
import app.dorretro.DorreTroStateHolder
import mandir.network.response.TaskProgress
import taskdata.TodaysTasksResponse
import taskdata.toAudioClips
import mandir.TaskGodViewModel

internal fun LazyListScope.MusicPlaylistContent(
    pagingItems: LazyPagingItems<MusicSong>,
    songs: ArrayList<MusicSong>,
    analytics: MusicL2Tracker,
    playbackState: State<MusicPlaybackState>,
    favouriteIds: State<Set<String>>,
    playbackController: PlaybackController,
    coroutineScope: CoroutineScope,
    playlistActions: PlaylistActions,
    navController: ga.p_2,
    screen: Screen.MusicPlaylist,
    screenViewModel: MusicScreenViewModel,
    currentSongState: MutableState<MusicSong?>
) {
    // peek reads an item without asking the pager to load it; a row whose item is not loaded yet
    // is keyed by its index instead.
    items(
        count = pagingItems.itemCount,
        key = { index -> pagingItems.peek(index)?.id ?: index }
    ) { index ->
        ItemListContent(
            index = index,
            pagingItems = pagingItems,
            songs = songs,
            analytics = analytics,
            playbackState = playbackState,
            favouriteIds = favouriteIds,
            playbackController = playbackController,
            coroutineScope = coroutineScope,
            playlistActions = playlistActions,
            navController = navController,
            screen = screen,
            screenViewModel = screenViewModel,
            currentSongState = currentSongState
        )
    }
    // Extra row while the next page is loading
    if (pagingItems.loadState.append is LoadState.Loading) {
        // Added after all song rows, so it only ever appears at the end of the list.
        item {
            LoadingPlaylistShimmer()
        }
    }
}

/**
 * Click on a task audio at the given position: tracks the click, then either toggles
 * the current clip or starts playing the queue from the clicked task.
 */
internal fun DorreTroClickAction(
    currentClip: DorreTroClip?,
    isPlaying: Boolean?,
    analytics: TaskL1Analytics,
    onTogglePlayback: () -> Unit,
    audioStateHolder: DorreTroStateHolder,
    viewModel: TaskGodViewModel,
    audioController: DorreTroController,
    tasksResponse: MutableState<TodaysTasksResponse?>,
    taskProgress: MutableState<TaskProgress?>,
    downloadedIds: MutableState<Set<String>>,
    showStreakSheet: MutableState<Boolean>,
    showPlayer: MutableState<Boolean>
): (Int) -> Unit = { position ->
    // A task without its own sequence number takes its one-based list position
    val task = tasksResponse.value?.tasks
        ?.withIndex()
        ?.firstOrNull { (index, item) -> (item.sequence ?: index + 1) == position }
        ?.value
    val isCurrentClip = currentClip != null && position == currentClip.position
    val action = if (isCurrentClip && isPlaying == true) "Pause" else "Play"
    val playState = if (isCurrentClip && isPlaying == true) "Playing"
    else if (isCurrentClip) "Paused" else "Not_started"
    if (task != null) {
        // A blank display title falls back to the plain title, so displayTitle "  " with title
        // "Aarti" reports "Aarti"; if both are missing the title is empty.
        val title = task.displayTitle?.takeIf { it.isNotBlank() } ?: task.title ?: ""
        // With the current clip at position 3 and isPlaying true, clicking 3 sends
        // "Pause"/"Playing"; with isPlaying false or null it sends "Play"/"Paused"; clicking 5
        // sends "Play"/"Not_started". No event is sent when no task matches, but playback handling
        // below still runs.
        analytics.trackAudioClick(
            "Mandir",
            title,
            position,
            task.title ?: "",
            task.taskId,
            task.category ?: "",
            task.deityName ?: "",
            task.audioUrl ?: "",
            task.language ?: "",
            playState,
            action,
            taskProgress.value?.completedTasks ?: 0,
            taskProgress.value?.totalTasks ?: 0
        )
    }
    if (currentClip != null && position == currentClip.position) {
        // Clicking the current clip only toggles, whatever isPlaying says, and never rebuilds the
        // queue.
        onTogglePlayback()
    } else {
        // A missing response gives an empty list, which makes the click do nothing beyond
        // tracking.
        val clips = tasksResponse.value?.toAudioClips(position, downloadedIds.value) ?: emptyList()
        if (clips.isNotEmpty()) {
            // The player replaces the streak sheet only when that sheet is open; otherwise
            // showPlayer is left as it is.
            if (showStreakSheet.value) {
                showStreakSheet.value = false
                showPlayer.value = true
            }
            // The completion flag is cleared before the new queue starts.
            audioStateHolder.isCompleted.value = false
            // The selected task is taken from the first clip of the built queue, not looked up
            // again from the clicked position.
            viewModel.onTaskSelected(clips.first().taskId)
            audioController.playQueue(clips, null)
        }
    }
}
