/*
 * Waits 100 ms, then shows the plain or while-playing no-internet state.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import kotlinx.coroutines.delay

internal suspend fun MusicPlayerBottomSheetFragment.showNoInternetStateAfterDelay() {
    delay(100)
    // A null curPlayingSongDetail picks the plain state.
    if (mainViewModel.curPlayingSongDetail.value == null)
        showNoInternetState()
    else
        showNoInternetStateWhileSongPlaying()
}
