package app.player

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.RingtoneApi
import com.fennevia.common.navigation.DeeplinkHandler
import app.ringtone.RingtoneHolder
import app.ringtone.fetchRingtonePage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.membership.CampaignManager
import app.music.model.MusicSong
import app.ui6.ApiStateSuccess as ResponseSuccess
import app.payload.StoredRingtone
import app.music.player.PlaybackController
import app.perf2.RingtoneAnalyticsState as PlayerStateCollector
import app.preferences.AppPreferences
import app.ringtone2.RingtonePermissionException
import app.ringtone2.RingtoneStore
import app.ringtone2.SetRingtoneResult

/**
 * The ringtone screen's view model (ContentModule: the category id is the second Koin parameter).
 * A song is previewed on its own "ringtone" player (the app-wide player is paused first); "Set"
 * makes the active song the phone's ringtone: behind the "ringtone_set" paywall campaign for users
 * who are not members, then after the system's write-settings permission (explainer, then the
 * system page; the request waits in the preferences meanwhile and is resumed on return).
 */
class RingtoneViewModel(
    private val repository: RingtoneHolder,
    val api: RingtoneApi,
    val ringtoneHelper: RingtoneStore,
    val userPreferences: AppPreferences,
    val previewPlayer: PlaybackController,
    val globalPlayer: PlaybackController,
    val categoryId: String?,
    val membershipRepository: CampaignManager,
    private val deeplinkHandler: DeeplinkHandler
) : ViewModel() {
    // The song whose set waits for the paywall; it is set once membership turns entitled.
    var pendingSourceId: String? = null
    var audioJob: Job? = null

    private val _state = MutableStateFlow(
        RingtoneUiState(
            activeSong = null,
            activePosition = null,
            isPlaying = false,
            setStep = PermissionScreen.Idle,
            showSetSuccess = false,
            lastSetSong = null,
            lastSetRingtone = null,
            lastSetLoaded = false,
            savedSongIds = emptySet()
        )
    )
    val uiState: StateFlow<RingtoneUiState> = _state.asStateFlow()

    private val eventChannel = Channel<PlayerEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            previewPlayer.state.collect { playbackState ->
                // Marked playing only when the preview's current song is the active one, so
                // another song playing reads as stopped.
                _state.update {
                    it.copy(isPlaying = playbackState.isPlaying && playbackState.currentSong?.id == it.activeSong?.id)
                }
            }
        }
        viewModelScope.launch {
            userPreferences.lastSetRingtonePayload.collect { payloadJson ->
                // A missing or undecodable payload clears both lastSetSong and lastSetRingtone
                // rather than failing.
                val stored = payloadJson?.let {
                    runCatching { json.decodeFromString(StoredRingtone.serializer(), it) }.getOrNull()
                }
                _state.update { it.copy(lastSetSong = stored?.toDomain(), lastSetRingtone = stored, lastSetLoaded = true) }
            }
        }
        viewModelScope.launch {
            userPreferences.savedSongIds.collect { ids -> _state.update { it.copy(savedSongIds = ids) } }
        }
        viewModelScope.launch {
            applyRingtone()
        }
        viewModelScope.launch {
            membershipRepository.observableState.collect { membership ->
                val pendingId = pendingSourceId ?: return@collect
                // The set waiting for the paywall goes on once the user is a member.
                if (membership?.entitled == true && _state.value.activeSong?.id == pendingId) {
                    pendingSourceId = null
                    startPlayback()
                }
            }
        }
    }

    // Fetches the song the screen was opened on from screen/ringtones, which lists it first.
    suspend fun loadSongDetails(songId: String): MusicSong? {
        val resource = fetchRingtonePage(api.httpClient, null, songId, 1)
        if (resource !is ResponseSuccess) return null
        return resource.data.songs.firstOrNull { it.id == songId }
    }

    /**
     * Makes songId the active song and previews it; the app-wide player is paused first so two
     * players never sound together. Nothing changes when its details fail to load.
     */
    fun selectSong(songId: String) {
        viewModelScope.launch {
            val detail = loadSongDetails(songId) ?: return@launch
            _state.update { it.copy(activeSong = detail, activePosition = null) }
            if (globalPlayer.state.value.isPlaying) globalPlayer.pause()
            PlaybackController.loadQueueAt(previewPlayer, listOf(detail), 0)
            previewPlayer.play()
            eventChannel.send(AutoplayStarted(detail))
        }
    }

    /**
     * Toggles the preview of song at position: a tap on the playing song pauses it.
     */
    fun onPlayClick(song: MusicSong, position: Int) {
        if (_state.value.activeSong?.id == song.id && _state.value.isPlaying) {
            previewPlayer.pause()
            return
        }
        _state.update { it.copy(activeSong = song, activePosition = position) }
        if (globalPlayer.state.value.isPlaying) globalPlayer.pause()
        PlaybackController.loadQueueAt(previewPlayer, listOf(song), 0)
        previewPlayer.play()
    }

    // Makes song (at position in the list) the active song, the one "Set" applies.
    fun onSongSelected(song: MusicSong, position: Int?) {
        _state.update { it.copy(activeSong = song, activePosition = position) }
    }

    fun stopPlayback() {
        previewPlayer.pause()
    }

    fun dismissSetSuccess() {
        _state.update { it.copy(showSetSuccess = false) }
    }

    fun dismissExplainer() {
        _state.update { it.copy(setStep = PermissionScreen.Idle) }
    }

    // Saves or unsaves songId; the set in the preferences feeds savedSongIds.
    fun toggleSaved(songId: String) {
        val saved = songId !in _state.value.savedSongIds
        viewModelScope.launch { userPreferences.setRingtoneSaved(songId, saved) }
    }

    /**
     * The explainer's confirm: opens the system's write-settings page for this app; the screen
     * resumes the pending request on return (onResume).
     */
    fun openWriteSettings() {
        previewPlayer.pause()
        viewModelScope.launch { userPreferences.markWriteSettingsPrompted() }
        _state.update { it.copy(setStep = PermissionScreen.InSettings) }
        val context = ringtoneHelper.context
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        // The intent is started from a non-activity context, which needs a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * On return to the screen: a set left for the paywall is dropped when the user is still no
     * member; back from the system settings, the permission is read again and the pending request
     * is applied when it was granted.
     */
    fun onResume() {
        val pendingId = pendingSourceId
        if (pendingId != null) {
            viewModelScope.launch {
                membershipRepository.fetchMembership(true)
                val membership = membershipRepository.observableState.value
                if ((membership == null || !membership.entitled) && pendingSourceId == pendingId) pendingSourceId = null
            }
        }
        if (_state.value.setStep != PermissionScreen.InSettings) return
        val granted = canWrite()
        eventChannel.trySend(PermissionResult(granted))
        viewModelScope.launch {
            val pending = loadCachedRingtone()
            when {
                pending == null -> _state.update { it.copy(setStep = PermissionScreen.Idle) }
                granted -> setRingtone(pending)
                else -> _state.update { it.copy(setStep = PermissionScreen.Explainer) }
            }
        }
    }

    private fun canWrite(): Boolean = Settings.System.canWrite(ringtoneHelper.context)

    private suspend fun applyRingtone() {
        // Resumes a ringtone request saved before the app left for the system settings screen;
        // returns with no change when none is pending.
        val pending = loadCachedRingtone() ?: return
        // Without write-settings access the request is left stored and the explainer step is
        // shown, so it can be resumed later.
        if (!canWrite()) {
            _state.update { it.copy(setStep = PermissionScreen.Explainer) }
            return
        }
        setRingtone(pending)
    }

    fun buildSettingsInfo(): PlayerStateCollector {
        val appliedRingtone = _state.value.lastSetRingtone
        val membership = membershipRepository.membershipState.value
        // "NA" stands in for the status when no membership state is known.
        return PlayerStateCollector(appliedRingtone, canWrite(), membership?.status ?: "NA", membership?.membershipRank)
    }

    private suspend fun setRingtone(request: StoredRingtone) {
        _state.update { it.copy(setStep = PermissionScreen.Setting) }
        // Before Android Q writing the ringtone file needs the storage permission.
        val result = if (Build.VERSION.SDK_INT < 29 &&
            ringtoneHelper.context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            SetRingtoneResult(false, "permission_denied")
        } else {
            withContext(Dispatchers.IO) { writeRingtone(request) }
        }
        // The pending request is cleared whether or not the set succeeded, so a failed attempt is
        // not retried automatically.
        userPreferences.setPendingRingtone(null)
        if (result.isSuccess) {
            // The applied ringtone is stored only on success, keyed by song id and holding the
            // full request as JSON.
            userPreferences.saveAppliedRingtone(request.id, json.encodeToString(StoredRingtone.serializer(), request))
        }
        _state.update { it.copy(setStep = PermissionScreen.Idle, showSetSuccess = result.isSuccess) }
        eventChannel.send(SetResult(request.id, result.isSuccess, result.failureReason, request.position))
    }

    // Writes the audio into shared storage, makes it the default ringtone and removes the ones the
    // app set before.
    private fun writeRingtone(request: StoredRingtone): SetRingtoneResult = try {
        val context = ringtoneHelper.context
        val uri = if (Build.VERSION.SDK_INT >= 29) {
            ringtoneHelper.createRingtoneFromUrl(request.audioUrl, request.title)
        } else {
            ringtoneHelper.downloadRingtone(request.audioUrl, request.title)
                ?: throw RingtonePermissionException("media_store_insert_failed")
        }
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
        ringtoneHelper.deleteRingtones(uri)
        SetRingtoneResult(true, null)
    } catch (e: java.io.IOException) {
        SetRingtoneResult(false, "network")
    } catch (e: SecurityException) {
        SetRingtoneResult(false, "permission_denied")
    } catch (e: Exception) {
        SetRingtoneResult(false, e.message ?: "other")
    }

    suspend fun loadCachedRingtone(): StoredRingtone? {
        val stored = userPreferences.getPendingRingtone() ?: return null
        // Unreadable or outdated JSON is dropped rather than thrown, so a bad stored value cannot
        // crash startup.
        return runCatching { json.decodeFromString(StoredRingtone.serializer(), stored) }.getOrNull()
    }

    /**
     * The set CTA: makes the active song the ringtone. A user who is no member while the
     * "ringtone_set" campaign is on goes to the paywall first (the set goes on once membership
     * turns entitled); without write-settings access the request is stored and the explainer shown.
     */
    fun startPlayback() {
        val song = _state.value.activeSong ?: return
        // Ignores the call while a set is in progress or audioJob is still running, so a repeated
        // tap cannot start two concurrent writes.
        if (_state.value.setStep == PermissionScreen.Setting) return
        if (audioJob?.isActive == true) return

        val audioUrl = song.audioUrl?.takeIf { it.isNotBlank() }
        if (audioUrl == null) {
            // A blank or missing audio URL produces no request and is reported instead of being
            // passed to the store.
            eventChannel.trySend(SetResult(song.id, false, "no_audio_url", _state.value.activePosition))
            return
        }
        val request = StoredRingtone(
            song.id,
            song.title,
            song.singer,
            song.thumbnailImage,
            audioUrl,
            _state.value.activePosition,
            categoryId
        )
        audioJob = viewModelScope.launch {
            val membership = membershipRepository.observableState.value
            if (membership?.entitled != true && membershipRepository.isCampaignEnabled("ringtone_set")) {
                pendingSourceId = song.id
                eventChannel.send(OpenPaywall(song.id))
                return@launch
            }
            if (!canWrite()) {
                userPreferences.setPendingRingtone(json.encodeToString(StoredRingtone.serializer(), request))
                _state.update { it.copy(setStep = PermissionScreen.Explainer) }
                return@launch
            }
            setRingtone(request)
        }
    }

    override fun onCleared() {
        // The preview player belongs to this view model; the global player is left alone.
        previewPlayer.pause()
    }

    companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
