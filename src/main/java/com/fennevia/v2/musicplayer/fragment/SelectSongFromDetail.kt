/*
 * After a short delay, takes the first entry of the map. If that song belongs to the shown
 * playlist, it clears the saved key and runs the action.
 */
package com.fennevia.v2.musicplayer.fragment

import androidx.navigation.fragment.findNavController
import com.fennevia.v2.musicplayer.model.SongDetail
import kotlinx.coroutines.delay

private suspend fun GodPlaylistFragment.selectSongFromDetail(songDetail: HashMap<String, SongDetail>?) {
    delay(100)
    songDetail?.let {
        // first() throws if a non-null map is empty.
        val id = it.keys.first()
        val song = it.values.first()
        // Two null IDs match, so the key is cleared, but the let below skips the action.
        if (song?.playlistId == playlist?.id) {
            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "selected_action_song",
                null
            )
            song?.let {
                onActionSelected(id, it)
            }
        }
    }
}
