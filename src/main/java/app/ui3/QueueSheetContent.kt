/*
 * Shows the playback queue as a sheet body, driven by several state holders: the playback state
 * feeds the now-playing header, the category list and selected category type feed the title and
 * tabs, and paged songs fill the list. Tapping a tab records the tap, has the view model select
 * that category, and scrolls the list to the top. An effect keyed on the playing song's id waits
 * until that song appears among the loaded pages and then scrolls to it. Tapping a song records
 * it, hands the loaded snapshot and the index to the queue actions, and then calls the optional
 * onPlay.
 */
package app.ui3

import actions.QueueActions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.icons.AppIcons
import app.music.MusicSongRow
import app.music.model.MusicSong
import app.music.model.SongCategoriesData
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController
import app.theme.AppColors
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import image.RemoteImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import music.MusicCategory
import playlist.QueueViewModel
import text.AppText
import tracking.QueueTracker

/**
 * The queue sheet's body (the decompiled app/ui3/MusicQueueSheetContent.kt in source form): the song
 * now playing with its progress and play/pause, the title (queue title and selected category), the
 * category tabs, and the playlist's songs, or a loader while they refresh. A tab selects its
 * category and scrolls the list back to the top; a song plays the loaded queue from it.
 */
@Composable
fun QueueSheetContent(
    playerState: State<MusicPlaybackState>,
    playlistName: String?,
    tracker: QueueTracker,
    player: PlaybackController,
    selectionState: State<String?>,
    playlistId: String,
    onPlay: ((Int, MusicSong) -> Unit)?,
    pagedItems: LazyPagingItems<MusicSong>,
    listState: LazyListState,
    actions: QueueActions,
    uiState: State<ApiState<SongCategoriesData>>,
    detailsState: State<String?>,
    viewModel: QueueViewModel,
    scope: CoroutineScope,
    menuVisible: MutableState<Boolean>,
) {
    // The constraints give maxHeight, so the sheet's minimum height can be set from the space
    // available.
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // The sheet is at least half the available height.
        val minSheetHeight = maxHeight * 0.5f
        // The column asks for 80% of the available height; for example, with 800 dp available it
        // asks for 640 dp, with a 400 dp floor.
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.8f)
                .heightIn(min = minSheetHeight)
                .background(Color.White)
                .testTag("music_queue_sheet"),
        ) {
            // Reading the state's value during composition recomposes the sheet on every playback
            // change, including position updates.
            val state = playerState.value
            val song = state.currentSong
            if (song != null) {
                // A zero or unknown duration gives progress 0 instead of dividing by zero.
                val progress = if (state.durationMs > 0L) state.currentPositionMs.toFloat() / state.durationMs else 0f
                // The toggle uses the isPlaying value read in this composition, so a tap pauses or
                // plays based on what the header currently shows.
                NowPlayingHeader(song, state.isPlaying, progress) {
                    if (state.isPlaying) player.pause() else player.play()
                }
            }

            // Categories exist only while the UI state is a success; any other state gives an
            // empty list, which hides the tabs and drops the category from the title.
            val categories = ((uiState.value as? ApiStateSuccess)?.data?.songCategories).orEmpty()
            // The selected category is the first whose type equals the details state; with none,
            // only the selection text can form the title.
            val selectedCategory = categories.firstOrNull { it.type == detailsState.value }
            // A title that is blank after joining is left out.
            val title = listOfNotNull(selectionState.value, selectedCategory?.text).joinToString(" ").takeUnless { it.isBlank() }
            // For example, selection "Bhajans" with no matching category gives "Bhajans", and a
            // null selection with category "Aarti" gives "Aarti".
            if (title != null) {
                AppText(
                    text = title,
                    style = { it.titleMedium },
                    modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp, 16.dp, 4.dp).testTag("music_queue_bottom_sheet_title"),
                    color = AppColors.content,
                )
            }

            if (categories.isNotEmpty()) {
                // A selected id that matches no category falls back to the first tab.
                val selectedIndex = categories.indexOfFirst { it.type == detailsState.value }.coerceAtLeast(0)
                // The row is transparent with 16 dp edge padding. It shows every category, with
                // the selected one highlighted.
                ScrollableTabRow(
                    selectedTabIndex = selectedIndex,
                    modifier = Modifier.fillMaxWidth().testTag("music_queue_sheet_tab_list"),
                    containerColor = Color.Transparent,
                    contentColor = AppColors.content,
                    edgePadding = 16.dp,
                ) {
                    categories.forEachIndexed { index, category ->
                        val selected = index == selectedIndex
                        // The tap does three things in order: it records the category and tab
                        // index, selects the category in the view model, and then scrolls the list
                        // to its top in the given scope.
                        Tab(
                            selected = selected,
                            onClick = {
                                tracker.trackCategoryClicked(playlistName, category.type, index)
                                viewModel.selectCategory(category.type)
                                scope.launch { listState.scrollToItem(0) }
                            },
                            modifier = Modifier.testTag("music_queue_sheet_tab"),
                        ) {
                            // Each tab is drawn from a category model built from the category's
                            // text and icon URL.
                            CategoryTabItem(MusicCategory(category.text, category.iconUrl), selected)
                        }
                    }
                }
            }

            // The list follows the playing song: it scrolls to it whenever the song changes.
            val currentSongId = song?.id
            // Restarts whenever the playing song's id changes, which cancels a wait still running
            // for the previous song.
            LaunchedEffect(currentSongId) {
                // snapshotFlow re-reads the loaded items as pages arrive, and first suspends until
                // the song's index is found. If it is never loaded, no scroll happens.
                val index = snapshotFlow { pagedItems.itemSnapshotList.items.indexOfFirst { it.id == currentSongId } }.first { it >= 0 }
                listState.scrollToItem(index)
            }

            // During a refresh, the loader takes the list's place and fills the remaining height.
            if (pagedItems.loadState.refresh is LoadState.Loading) {
                Box(Modifier.fillMaxWidth().weight(1f).padding(vertical = 48.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(32.dp).testTag("music_queue_bottom_sheet_loader"), strokeWidth = 3.dp)
                }
            } else {
                LazyColumn(
                    Modifier.fillMaxWidth().weight(1f).testTag("music_queue_sheet_list"),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 16.dp),
                ) {
                    // Reading an index by position asks Paging to load around it. A position that
                    // is not loaded yet gives null and draws no row.
                    items(pagedItems.itemCount) { index ->
                        val item = pagedItems[index] ?: return@items
                        // The queue passed to playFrom holds only the items loaded so far,
                        // starting at the tapped index; onPlay, when given, runs after playback is
                        // started.
                        MusicSongRow(
                            item,
                            onClick = {
                                tracker.trackSongClicked(playlistName, item, index)
                                actions.playFrom(pagedItems.itemSnapshotList.items, index)
                                onPlay?.invoke(index, item)
                            },
                            trailing = {
                                if (item.id == currentSongId) {
                                    // Only the row whose id equals the playing song's id gets the
                                    // accent play icon.
                                    Icon(AppIcons.Play, null, Modifier.testTag("music_queue_sheet_now_playing"), tint = AppColors.accent)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/** The queue sheet's header: the song now playing, its progress and play/pause. */
@Composable
private fun NowPlayingHeader(song: MusicSong, isPlaying: Boolean, progress: Float, onTogglePlay: () -> Unit) {
    // The header stacks the song row above a full-width progress bar, with 16 dp of padding around
    // both.
    Column(Modifier.fillMaxWidth().padding(16.dp).testTag("music_queue_sheet_now_playing_header")) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The 48 dp thumbnail is cropped to a rounded square and uses the title as its content
            // description.
            RemoteImage(song.thumbnailImage, Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)), ContentScale.Crop, song.title)
            Column(Modifier.weight(1f)) {
                AppText(text = song.title, style = { it.titleSmall }, color = AppColors.content, maxLines = 1)
                song.singer?.let { AppText(text = it, style = { it.bodySmall }, color = AppColors.content.copy(alpha = 0.6f), maxLines = 1) }
            }
            IconButton(onClick = onTogglePlay, modifier = Modifier.testTag("music_queue_sheet_play_pause")) {
                Icon(if (isPlaying) AppIcons.Pause else AppIcons.Play, null, tint = AppColors.content)
            }
        }
        // Progress is clamped to 0..1, so a position past the duration shows a full bar instead of
        // overflowing.
        LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
    }
}
