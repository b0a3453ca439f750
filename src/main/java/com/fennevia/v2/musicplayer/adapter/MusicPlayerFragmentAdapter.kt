/*
 * Supplies ViewPager2 pages, one for each playlist in the PlaylistsModel last passed to
 * setPlaylistModel; before that call there are no pages. USER_DEFINED playlists get a
 * FavouritePlaylistFragment with changeTabCallback. Every other playlist gets a
 * GodPlaylistFragment with onFavSongAddedOrRemoved. Both kinds also receive the model's shared
 * metadata.
 */
package com.fennevia.v2.musicplayer.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fennevia.v2.musicplayer.fragment.FavouritePlaylistFragment
import com.fennevia.v2.musicplayer.fragment.GodPlaylistFragment
import com.fennevia.v2.musicplayer.model.PlaylistsModel

class MusicPlayerFragmentAdapter(
    fm: Fragment,
    private val changeTabCallback: ((Int) -> Unit)?,
    private val onFavSongAddedOrRemoved: (() -> Unit)?
) : FragmentStateAdapter(fm) {

    private var playlistsModel: PlaylistsModel? = null
    var favouritePlaylistFragment: FavouritePlaylistFragment? = null

    override fun createFragment(position: Int): Fragment {
        // position always lies below getItemCount, so the lookup stays within the playlists list.
        return if (playlistsModel?.playlists?.get(position)?.playlistType == "USER_DEFINED") {
            // A new FavouritePlaylistFragment is built for every USER_DEFINED position, and the
            // most recently built one is kept in favouritePlaylistFragment.
            FavouritePlaylistFragment.newInstance(
                playlistsModel?.playlists?.get(position),
                playlistsModel?.metadata,
                changeTabCallback
            ).also { favouritePlaylistFragment = it }
        } else {
            GodPlaylistFragment.newInstance(playlistsModel?.playlists?.get(position), playlistsModel?.metadata, onFavSongAddedOrRemoved)
        }
    }

    override fun getItemCount(): Int {
        return playlistsModel?.playlists?.size ?: 0
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setPlaylistModel(playlistsModel: PlaylistsModel) {
        this.playlistsModel = playlistsModel
        // With the default position-based item ids, pages whose position is still in range keep
        // their existing fragments.
        notifyDataSetChanged()
    }
}
