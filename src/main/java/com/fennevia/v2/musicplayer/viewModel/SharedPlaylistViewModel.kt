/*
 * Connects the UI to a music repository and to an optional media-browser service connection.
 * Playback commands go through the connection's transport controls, and the current song, playback
 * state and connection status are read straight from the connection. Repository calls run in
 * viewModelScope, and each posts one Resource to its LiveData. Empty input and thrown exceptions
 * become ERROR results instead of failing. With no connection, every playback call does nothing
 * and the observable fields are null.
 */
package com.fennevia.v2.musicplayer.viewModel

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennevia.v2.musicplayer.exoplayer.MusicServiceConnection
import com.fennevia.v2.musicplayer.model.FavouritePostResponseModel
import com.fennevia.v2.musicplayer.model.Metadata
import com.fennevia.v2.musicplayer.model.PlaylistsModel
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SongsListResponseModel
import com.fennevia.v2.musicplayer.repository.MusicRepositoryInterface
import com.fennevia.v2.musicplayer.util.Util
import network.Resource
import network.ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The connection defaults to null, so every ?. call on it below is skipped when none is passed.
 */
class SharedPlaylistViewModel constructor(
    private val musicRepository: MusicRepositoryInterface,
    private val musicServiceConnection: MusicServiceConnection? = null
) : ViewModel() {

    var curSongCategory = "" // Current playing songs category

    private val _songList = MutableLiveData<Resource<SongsListResponseModel>>()
    val songList: LiveData<Resource<SongsListResponseModel>>
        get() = _songList

    /**
     * Gets exactly one Resource per addToFav call: the converted response, or an ERROR for an
     * empty id or a thrown exception.
     */
    var favouriteAddedResponseModelLiveData =
        MutableLiveData<Resource<FavouritePostResponseModel>>()
    var favouriteRemovedResponseModelLiveData =
        MutableLiveData<Resource<FavouritePostResponseModel>>()

    private val _mediaItems = MutableLiveData<List<SongDetail>>()
    val mediaItems: LiveData<List<SongDetail>> = _mediaItems

    // Observable metadata of the song currently playing
    val curPlayingSong = musicServiceConnection?.curPlayingSong

    /**
     * Read by playOrToggleSong to decide whether the service already has an item prepared.
     */
    val playbackState = musicServiceConnection?.playbackState

    // Observable to check is service Connected or not
    val isConnected = musicServiceConnection?.isConnect

    // Is there any current connected of MediaBrowser
    var playerConnected = musicServiceConnection?.mediaBrowser?.isConnected

    /**
     * Starts a song, or resumes or pauses the current one. If a different or unprepared song is
     * requested, playback always restarts from its media id. The toggle flag only controls
     * pausing.
     */
    fun playOrToggleSong(
        mediaItem: SongDetail,
        toggle: Boolean = false,
        musicSource: String
    ) {
        // Set before any transport command is sent, so the source is already in place when the
        // command reaches the service.
        musicServiceConnection?.source = musicSource
        // Buffering, playing and paused count as prepared. A missing state or any other state,
        // such as stopped, gives false.
        val isPrepared = playbackState?.value?.let { state ->
            state.state == PlaybackStateCompat.STATE_BUFFERING ||
                state.state == PlaybackStateCompat.STATE_PLAYING ||
                state.state == PlaybackStateCompat.STATE_PAUSED
        } ?: false
        // A prepared service and a matching media id are both needed to act on the current item.
        // For example, a stopped song with the same id falls through to playFromMediaId.
        if (isPrepared &&
            mediaItem.id ==
            curPlayingSong?.value?.getString(METADATA_KEY_MEDIA_ID)
        ) {
            playbackState?.value?.let { playbackState ->
                when {
                    // Playing with toggle=false does nothing, and with toggle=true it pauses. A
                    // paused item whose actions include ACTION_PLAY, or ACTION_PLAY_PAUSE, resumes
                    // whatever toggle is.
                    playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                        playbackState.state == PlaybackStateCompat.STATE_PLAYING ->
                        if (toggle) musicServiceConnection?.transportControls?.pause()
                    (playbackState.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                        ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
                            playbackState.state == PlaybackStateCompat.STATE_PAUSED) ->
                        musicServiceConnection?.transportControls?.play()
                    else -> Unit
                }
            }
        } else {
            // Null extras: only the media id is passed to the service.
            musicServiceConnection?.transportControls
                ?.playFromMediaId(mediaItem.id, null)
        }
    }

    /**
     * Fetch the playlist Meta Data from the local database
     */
    suspend fun getPlaylistMetadata(): Metadata? = withContext(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        // A null playlist gives null. Any exception, including a ClassCastException from the cast
        // below, also gives null, so callers cannot tell a failure from an empty result.
        try {
            val playlist = musicRepository.getPlaylistFromDB() as PlaylistsModel?
            playlist?.metadata
        } catch (e: Exception) {
            null
        }
    }


    fun getSharedFavouritePlaylist(userCode: String, page: Int) =
        viewModelScope.launch {
            // An empty code posts an ERROR and skips the repository call entirely.
            if (userCode.isEmpty()) {
                _songList.postValue(
                    Resource(
                        ResourceStatus.ERROR,
                        null,
                        "user code is empty"
                    )
                )
                return@launch
            }
            try {
                val playlistResponse = musicRepository.getSharedFavouritePlaylist(userCode, page)
                // postValue can be called from any thread. If several values are posted before the
                // main thread runs, observers only see the last one.
                _songList.postValue(
                    Util.handleRetrofitResponse(playlistResponse)
                )
            } catch (e: Exception) {
                // A throwing repository call posts an error result, as in addToFav and
                // removeFromFav.
                _songList.postValue(Resource(ResourceStatus.ERROR, null, e.message))
            }
        }


    /**
     * Same flow as getSharedFavouritePlaylist, but it targets favouriteAddedResponseModelLiveData.
     */
    fun addToFav(id: String) = viewModelScope.launch {
        if (id.isEmpty()) {
            favouriteAddedResponseModelLiveData.postValue(
                Resource(
                    ResourceStatus.ERROR,
                    null,
                    "Song ID is Empty"
                )
            )
            return@launch
        }
        try {
            val response = musicRepository.addToFav(id)
            favouriteAddedResponseModelLiveData.postValue(
                Util.handleRetrofitResponse(response)
            )
        } catch (e: Exception) {
            favouriteAddedResponseModelLiveData.postValue(Resource(ResourceStatus.ERROR, null, e.message))
        }
    }

    /**
     * Mirrors addToFav, calling the repository's removeFrom and posting to
     * favouriteRemovedResponseModelLiveData.
     */
    fun removeFromFav(id: String) = viewModelScope.launch {
        if (id.isEmpty()) {
            favouriteRemovedResponseModelLiveData.postValue(
                Resource(
                    ResourceStatus.ERROR, null,
                    "Song ID is Empty"
                )
            )
            return@launch
        }
        try {
            favouriteRemovedResponseModelLiveData.postValue(
                Util.handleRetrofitResponse(musicRepository.removeFrom(id))
            )
        } catch (e: Exception) {
            favouriteRemovedResponseModelLiveData.postValue(Resource(ResourceStatus.ERROR, null, e.message))
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Ends the "root_id" subscription when the ViewModel is cleared. The empty callback has no
        // overrides, so it reacts to nothing.
        musicServiceConnection?.unsubscribe(
            "root_id",
            object : MediaBrowserCompat.SubscriptionCallback() {}
        )
    }

    // Unsubscribe any subscribe Media browser connection
    fun unsubscribe(mediaId: String) {
        // Does nothing when no connection was supplied.
        musicServiceConnection?.unsubscribe(
            mediaId,
            object : MediaBrowserCompat.SubscriptionCallback() {})
    }

}
