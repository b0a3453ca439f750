/*
 * Starts the adapter's playing animation for the current song's media ID, when one exists.
 */
package com.fennevia.v2.musicplayer.fragment

private fun GodPlaylistFragment.syncPlayingAnimation() {
    mainViewModel.curPlayingSong.value?.let {
        val mediaId = it.description?.mediaId
        mediaId?.let {
            adapter?.setSongPlayingAnimation(mediaId)
        }
    }
}
