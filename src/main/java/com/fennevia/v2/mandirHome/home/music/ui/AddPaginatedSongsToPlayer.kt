/*
 * Converts a page of fetched songs to media metadata, appends them to remoteMusicSource's list,
 * then hands only the new items to the player.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import com.fennevia.v2.musicplayer.model.SongsListModel
import com.fennevia.v2.musicplayer.util.Util
import network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MusicPlayerBottomSheetFragment.addPaginatedSongsToPlayer(res: Resource.Success<SongsListModel>) {
    val mediaMetadataItems = Util.fetchMediaData(res.data.songs)
    val items = remoteMusicSource.songs.toMutableList()
    items.addAll(mediaMetadataItems)
    remoteMusicSource.songs = items
    // Player calls run on the main dispatcher; the conversion stays on the caller's context.
    withContext(Dispatchers.Main) {
        addPaginatedSongsToExoPlayer(mediaMetadataItems)
    }
}
