/*
 * Passes "-1" to the adapter only when the current song has a media id.
 */
package com.fennevia.v2.mandirHome.home.music.ui

internal fun MusicPlayerBottomSheetFragment.clearSongPlayingAnimation(){
    if(mainViewModel.curPlayingSong.value?.description?.mediaId != null)
        adapter.setSongPlayingAnimation("-1")
}
