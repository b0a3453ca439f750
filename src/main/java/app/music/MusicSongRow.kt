/*
 * Draws one song as a tappable row and builds a paged list screen around a MusicSongPager. The
 * screen reads the pager's Compose state (songs, loading, error), so each load or failure
 * recomposes it. It asks for the first page when the pager holds no songs, asks for the next page
 * once the last row is composed, and restarts from page one on retry. Each row is a MusicSongRow
 * whose trailing slot gets the caller's content for that song.
 */
package app.music

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.music.model.MusicSong
import com.fennevia.R
import image.RemoteImage
import kotlinx.coroutines.launch

/** One song of a music list: thumbnail, title and singer, with an optional trailing action. */
@Composable
fun MusicSongRow(
    song: MusicSong,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailing: @Composable () -> Unit = {},
) {
    // clickable comes before padding, so the padded area also takes the tap; the tag carries the
    // song id so tests can find a single row.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("music_song_row_" + song.id),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(song.thumbnailImage, Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)), ContentScale.Crop, song.title)
        // The weight gives the text the width left after the thumbnail and trailing content, so a
        // long title ellipsizes instead of pushing the trailing action off the row.
        Column(Modifier.weight(1f)) {
            Text(song.title, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A null or blank singer drops the second line, leaving the title alone beside the
            // thumbnail.
            song.singer?.takeIf { it.isNotBlank() }?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        trailing()
    }
}

/**
 * A music list page: a title bar with back, then the pager's songs, loading the next page when the
 * last row shows. While the list is empty it shows a progress, the error with a retry, or emptyText.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicSongListPage(
    title: String,
    onBack: () -> Unit,
    pager: MusicSongPager,
    emptyText: String,
    onSongClick: (index: Int, song: MusicSong) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    trailing: @Composable (MusicSong) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // This reruns only when the pager changes or the page re-enters composition; a pager that
    // already holds songs is then not reloaded.
    LaunchedEffect(pager) { if (pager.songs.isEmpty()) pager.loadNext() }
    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            navigationIcon = {
                IconButton(onClick = onBack, modifier = Modifier.testTag("music_list_back")) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Branch order decides what shows: any songs win, and loading is checked before error,
            // so during a retry the progress replaces the error text.
            when {
                pager.songs.isNotEmpty() -> LazyColumn(Modifier.fillMaxSize().testTag("music_song_list"), state = listState) {
                    // LazyColumn needs unique keys, and the ids stay unique because the pager only
                    // appends songs whose id is not yet listed.
                    itemsIndexed(pager.songs, key = { _, song -> song.id }) { index, song ->
                        MusicSongRow(song, onClick = { onSongClick(index, song) }, trailing = { trailing(song) })
                        // The effect is keyed on the index, so it starts once per last row. If
                        // page 1 brings 20 songs, row 19 loads page 2. Once that page adds 20
                        // more, the last index is 39, and that row's effect asks for page 3 while
                        // hasMore holds.
                        if (index == pager.songs.lastIndex && pager.hasMore) {
                            LaunchedEffect(index) { pager.loadNext() }
                        }
                    }
                    if (pager.loading) {
                        item { CircularProgressIndicator(Modifier.padding(16.dp)) }
                    }
                }
                pager.loading -> CircularProgressIndicator()
                pager.error != null -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(pager.error ?: "", modifier = Modifier.padding(16.dp))
                    // reload clears the songs and fetches page one; the scope belongs to this
                    // composition, so leaving the screen cancels it, and loadNext's finally then
                    // clears loading.
                    TextButton(onClick = { scope.launch { pager.reload() } }) {
                        Text(stringResource(R.string.try_again))
                    }
                }
                else -> Text(emptyText, modifier = Modifier.padding(16.dp).testTag("music_list_empty"))
            }
        }
    }
}
