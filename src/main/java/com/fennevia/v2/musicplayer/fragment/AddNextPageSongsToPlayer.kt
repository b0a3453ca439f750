/*
 * Converts a fetched page of songs to media items and appends them to both the remote source and
 * the player.
 */
package com.fennevia.v2.musicplayer.fragment

import com.fennevia.v2.musicplayer.model.SongsListModel
import com.fennevia.v2.musicplayer.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.Resource

private suspend fun FavouritePlaylistFragment.addNextPageSongsToPlayer(res: Resource<SongsListModel>) {
    val songList = res.data.songs
    val mediaList = Util.fetchMediaData(songList)
    val newList = ArrayList(remoteMusicSource.songs)
    newList.addAll(mediaList)
    remoteMusicSource.songs = newList
    // Only the player call runs on the main thread.
    withContext(Dispatchers.Main) {
        mainViewModel.addSongsToExoPlayer(mediaList)
    }
}
