/*
 * Draws one music-home song row through MusicSongRow, adding a highlight background and a trailing
 * menu button.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.music.MusicSongRow
import app.music.model.MusicSong

/** A song of the music home: the playing one is highlighted; the menu button opens its options. */
@Composable
fun SongListRow(song: MusicSong, isCurrent: Boolean, onClick: () -> Unit, onMenuClick: () -> Unit) {
    // The highlight goes in as a modifier, so only the current song gets the secondaryContainer
    // background and the other rows stay transparent.
    MusicSongRow(
        song,
        onClick,
        Modifier.background(if (isCurrent) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent),
    ) {
        // The menu button reports through onMenuClick, separately from the row's onClick.
        IconButton(onClick = onMenuClick, modifier = Modifier.testTag("music_song_menu_button")) {
            Icon(Icons.Filled.MoreVert, contentDescription = null)
        }
    }
}
