/*
 * Replaces the song at the given position with its disliked form and resubmits the list. It then
 * clears the clicked position and reports the change.
 */
package com.fennevia.v2.musicplayer.fragment

import com.fennevia.v2.musicplayer.adapter.SongAdapter
import com.fennevia.v2.musicplayer.model.SongDetail

private fun GodPlaylistFragment.onFavSongRemoved(
    adapter: SongAdapter,
    isSuccess: Int,
) {
    try {
        val newList = ArrayList(adapter.currentList)
        newList[isSuccess] =
            viewModel.changeSongActionsToDislike(adapter.currentList[isSuccess] as SongDetail)
        adapter.submitList(newList)
        adapter.notifyItemChanged(isSuccess)
        onClickedPosition = -1
        val song = newList[isSuccess] as SongDetail
        viewModel.fireLikeSuccess(song)
    } catch (_: Exception) {
    }
}
