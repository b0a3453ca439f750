/*
 * Waits briefly, then, if the fragment is still resumed, takes a stored clicked position and
 * favourites the song at that position.
 */
package com.fennevia.v2.musicplayer.fragment

import com.fennevia.v2.musicplayer.model.SongDetail
import kotlinx.coroutines.delay
import logging.AppLogger

private suspend fun GodPlaylistFragment.listenToLogin() {
    delay(250)
    if (isResumed) {
        try {
            val isSuccess = prefsInstance.getInt("ON_CLICKED_ITEM_POS")
            if (isSuccess != -1) {
                // Resetting the position to -1 first means the pending favourite is applied only
                // once.
                prefsInstance.setInt(-1, "ON_CLICKED_ITEM_POS")
                val likeData = adapter?.currentList?.get(isSuccess)
                val songCat = likeData as SongDetail?
                songCat?.id?.let {
                    viewModel.addToFav(it, songCat)
                }
                onFavSongAddedOrRemoved?.invoke()
            }
        } catch (e: Exception) {
            AppLogger.e("listenToLogin error : $e")
        }
        // This runs even when the lookup fails, because the catch only logs the error.
        mainViewModel.isLoginFinishedForMusic.postValue(false)
    }
}
