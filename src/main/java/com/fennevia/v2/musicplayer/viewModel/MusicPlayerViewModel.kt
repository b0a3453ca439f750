package com.fennevia.v2.musicplayer.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.musicplayer.model.PlaylistsModel
import com.fennevia.v2.musicplayer.repository.MusicRepositoryInterface
import network.Resource

/**
 * The player home's view model: the playlists of its tabs, from MusicRepository (cached under
 * "all_playlist", then fetched for the user).
 */
class MusicPlayerViewModel(
    private val musicRepository: MusicRepositoryInterface
) : ViewModel() {

    fun getPlaylists(userCode: String?): LiveData<Resource<PlaylistsModel>> {
        return musicRepository.getPlaylists(userCode)
    }
}
