/*
 * After a short delay, takes the first key and value of the passed map, clears
 * selected_action_song from the current back-stack saved state, then forwards the song id and
 * detail to onActionSelected.
 */
package com.fennevia.v2.musicplayer.fragment

import androidx.navigation.fragment.findNavController
import com.fennevia.v2.musicplayer.model.SongDetail
import kotlinx.coroutines.delay

private suspend fun FavouritePlaylistFragment.showActionForSong(songDetail: HashMap<String, SongDetail>?) {
    delay(100)
    if (null != songDetail) {
        val songID = songDetail.keys.first()
        val songDetail = songDetail.values.first()

        //remove bag arguments
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.savedStateHandle?.set("selected_action_song", null)
        //remove bag arguments

        if (null != songDetail) onActionSelected(songID, songDetail)
    }

}
