/*
 * Converts a fetched page of songs to media metadata and appends it to the remote source's song
 * list. It then passes only the new items to the player on the main thread.
 */
package com.fennevia.v2.musicplayer.fragment

import android.support.v4.media.MediaMetadataCompat
import com.fennevia.v2.musicplayer.model.SongsListModel
import com.fennevia.v2.musicplayer.util.Util
import network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun GodPlaylistFragment.addNextPageSongsToPlayer(res: Resource<SongsListModel>) {
    // The !! throws if the response carries no data.
    val mediaItems = Util.fetchMediaData(res.data!!.songs)

    // Append the new page's songs to the existing song source
    val songsList: MutableList<MediaMetadataCompat> = ArrayList(remoteMusicSource.songs)
    songsList.addAll(mediaItems)
    remoteMusicSource.songs = songsList

    withContext(Dispatchers.Main) { mainViewModel.addSongsToExoPlayer(mediaItems) }
}
