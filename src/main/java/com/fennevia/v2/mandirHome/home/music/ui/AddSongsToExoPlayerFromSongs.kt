/*
 * Forwards a batch of media metadata items to the view model's addSongsToExoPlayer.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.support.v4.media.MediaMetadataCompat

internal fun MusicPlayerBottomSheetFragment.addSongsToExoPlayerFromSongs(mediaMetadataItems: List<MediaMetadataCompat>) {
    mainViewModel.addSongsToExoPlayer(mediaMetadataItems)
}
