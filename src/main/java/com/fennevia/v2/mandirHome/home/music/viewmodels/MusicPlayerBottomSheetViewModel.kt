/*
 * Serves a music player bottom sheet by flipping a song's like state and fetching playlist
 * metadata and song pages through an injected repository. The like and dislike methods change the
 * passed SongDetail in place: they swap one action string for the other in its visible and kebab
 * icon lists, set userLiked, and return the same object. A request with an empty playlist id
 * returns a ready-made error LiveData without calling the repository.
 */
package com.fennevia.v2.mandirHome.home.music.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fennevia.v2.musicplayer.model.PlaylistsModel
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SongsListModel
import com.fennevia.v2.musicplayer.repository.MusicRepositoryInterface

import network.Resource
import network.ResourceStatus

class MusicPlayerBottomSheetViewModel(
    private val musicRepository: MusicRepositoryInterface
) : ViewModel() {

    /**
     * Returns a new list with only the first match of oldAction replaced, so ["LIKE","SHARE"] with
     * LIKE to DISLIKE gives ["DISLIKE","SHARE"]. If oldAction is absent or the list is null, the
     * input is returned as is.
     */
    private fun replaceActionInList(
        actions: List<String>?,
        oldAction: String,
        newAction: String
    ): List<String>? {
        try {
            val index = actions?.indexOf(oldAction) ?: -1
            if (index != -1) {
                val mutableActions = actions?.toMutableList()
                mutableActions?.set(index, newAction)
                return mutableActions?.toList()
            }
        } catch (e: Exception) {
            // On failure the original list is returned unchanged
        }

        return actions
    }


    /**
     * Replaces "DISLIKE" with "LIKE" in both icon lists and clears userLiked. A null song comes
     * back as null.
     */
    fun changeSongActionsToDislike(songDetail: SongDetail?): SongDetail? {
        songDetail?.let {
            it.visibleIcons = replaceActionInList(it.visibleIcons, "DISLIKE", "LIKE")
        }

        songDetail?.let {
            it.kebabIcons = replaceActionInList(it.kebabIcons, "DISLIKE", "LIKE")
        }

        songDetail?.let { it.userLiked = false }

        return songDetail

    }

    fun changeSongActionsToLike(songDetail: SongDetail?): SongDetail? {
        songDetail?.let {
            it.visibleIcons = replaceActionInList(it.visibleIcons, "LIKE", "DISLIKE")
        }

        songDetail?.let {
            it.kebabIcons = replaceActionInList(it.kebabIcons, "LIKE", "DISLIKE")
        }

        songDetail?.let { it.userLiked = true }

        return songDetail
    }


    fun getPlaylistMetadata(playlistId: String): LiveData<Resource<PlaylistsModel>> {
        if (playlistId.isEmpty()) return MutableLiveData(
            Resource(
                ResourceStatus.ERROR, null, "Playlist Id can't be empty",
            )
        )
        return musicRepository.getPlaylistDetail(playlistId = playlistId)
    }

    fun getSongs(
        playlistId: String,
        page: Int,
        audioType: String
    ): LiveData<Resource<SongsListModel>> {
        if (playlistId.isEmpty()) return MutableLiveData(
            Resource(
                ResourceStatus.ERROR, null, "Playlist Id can't be empty",
            )
        )
        // The second repository argument is always an empty string; page and audioType are passed
        // through unchanged.
        return musicRepository.getSongs(playlistId = playlistId, "", page, audioType)
    }


}
