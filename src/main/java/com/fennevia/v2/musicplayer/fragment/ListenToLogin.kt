/*
 * Waits briefly, reads a saved list position from preferences and adds the song at that position
 * to favourites while recording the position, then posts false to the login-finished flag.
 */
package com.fennevia.v2.musicplayer.fragment

import kotlinx.coroutines.delay
import logging.AppLogger

private suspend fun FavouritePlaylistFragment.listenToLogin() {
    delay(250)
    try {
        val postion = prefsInstance.getInt("music_pre_login_selected_song_for_fav")
        // For -99 the key is reset to -1 and tab 1 is shown; this early return also skips posting
        // false below.
        if (postion == -99) {
            prefsInstance.put<Int?>(
                -1,
                "music_pre_login_selected_song_for_fav"
            )
            changeTabCallback?.invoke(1)
            return
        }
        if (postion != -1) {
            val songDetail = adapter?.currentList?.get(postion)
            val songId = songDetail?.id
            if (null != songId) {
                loggedInNow = true
                onClickedPosition = postion
                viewModel.addToFav(songId, songDetail)
            }
        }
    } catch (e: java.lang.Exception) {
        AppLogger.e("listenToLogin error : $e")
    }
    //setting default value of false so, only one time this logic is called
    mainViewModel.isLoginFinishedForMusic().postValue(false)
}
