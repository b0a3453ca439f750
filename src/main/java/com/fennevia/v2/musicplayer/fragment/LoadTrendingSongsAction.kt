/*
 * A callback that appends the result's songs to the fragment's trending playlist, passing a lambda
 * that refreshes the adapter's trending header.
 */
package com.fennevia.v2.musicplayer.fragment

import com.fennevia.v2.musicplayer.adapter.SongAdapter
import com.fennevia.v2.musicplayer.model.SongsListModel
import network.Resource

private class LoadTrendingSongsAction(
    private val fragment: FavouritePlaylistFragment,
    private val res: Resource<SongsListModel>,
    private val adapter: SongAdapter
) : () -> Unit {
    override operator fun invoke() {
        fragment.appendingTrendingPlaylist(res.data.songs) {
            adapter.refreshTrendingHeader()
        }
    }
}
