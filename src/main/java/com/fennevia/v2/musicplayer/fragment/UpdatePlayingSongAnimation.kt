/*
 * Marks the adapter row matching the currently playing media id; does nothing without one.
 */
package com.fennevia.v2.musicplayer.fragment

private fun FavouritePlaylistFragment.updatePlayingSongAnimation() {
    val curPlayingSong = mainViewModel.curPlayingSong.value
    val mediaId = curPlayingSong?.description?.mediaId
    if (mediaId != null) adapter?.setSongPlayingAnimation(mediaId)
}
