/*
 * Converts the given song details to media metadata and appends them to remoteMusicSource's list.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MusicPlayerBottomSheetFragment.addSongsToPlayer(songs:List<SongDetail>){
    val mediaMetadataItems = Util.fetchMediaData(songs)
    // A new list is built and reassigned rather than changing the old one.
    val items = remoteMusicSource.songs.toMutableList()
    items.addAll(mediaMetadataItems)
    remoteMusicSource.songs = items
    // Only the newly converted items go to the player, on the main dispatcher.
    withContext(Dispatchers.Main) {
        addSongsToExoPlayerFromSongs(mediaMetadataItems)
    }
}
