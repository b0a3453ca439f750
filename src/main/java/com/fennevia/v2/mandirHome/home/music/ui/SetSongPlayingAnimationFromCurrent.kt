/*
 * Marks the current song's media id in the adapter; does nothing if absent.
 */
package com.fennevia.v2.mandirHome.home.music.ui

internal fun MusicPlayerBottomSheetFragment.setSongPlayingAnimationFromCurrent() {
    mainViewModel.curPlayingSong.value?.description?.mediaId?.let {
        adapter.setSongPlayingAnimation(it)
    }
}
