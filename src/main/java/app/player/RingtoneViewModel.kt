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
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.api2.RingtoneApi
import app.api2.RingtonePagingSource
import app.api2.fetchRingtoneFilters
import app.api2.fetchRingtones
import com.fennevia.common.navigation.DeeplinkHandler
import app.ringtone.RingtoneHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.membership.CampaignManager
import app.music.model.MusicSong
import app.ui6.ApiStateSuccess as ResponseSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.payload.RingtoneFilter
import app.payload.RingtoneFiltersData
import app.payload.RingtonePlaylistData
import app.payload.StoredRingtone
import app.music.player.PlaybackController
import app.perf2.RingtoneAnalyticsState as PlayerStateCollector
import app.preferences.AppPreferences
import app.ringtone2.RingtonePermissionException
import app.ringtone2.RingtoneStore
import app.ringtone2.SetRingtoneResult
import viewmodel.RingtoneEvent

/**
 * The ringtone list's view model (ContentModule: the category id is the second Koin parameter):
 * the filter chips (screen/ringtones/filters) and the paged ringtones of the selected one
 * (screen/ringtones), a deeplinked ringtone leading the list and previewed once it has loaded.
 * A song is previewed on its own "ringtone" player (the app-wide player is paused first); "Set"
 * makes the song the phone's ringtone after the system's write-settings permission (explainer,
 * then the system page; the request waits in the preferences meanwhile and is resumed on return).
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
    var audioJob: Job? = null

    private val _filters = MutableStateFlow<List<RingtoneFilter>>(emptyList())
    val filters: StateFlow<List<RingtoneFilter>> = _filters.asStateFlow()

    // Starts as true, so the screen shows loading before the filters arrive.
    private val loading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    private val _error = MutableStateFlow<BackendError?>(null)
    val error: StateFlow<BackendError?> = _error.asStateFlow()

    private val selectedFilter = MutableStateFlow<String?>(null)
    val selectedFilterId: StateFlow<String?> = selectedFilter.asStateFlow()

    // The deeplinked filter, selected once the filters are in.
    private var deeplinkFilterId: String? = null

    // The deeplinked ringtone: it leads the list and is previewed once the list has loaded.
    private val leadRingtoneId = MutableStateFlow<String?>(null)
    private var autoplaySongId: String? = null

    // A new paged stream for every selected filter (and deeplinked ringtone), cached in the view
    // model scope.
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedRingtones: Flow<PagingData<MusicSong>> = combine(selectedFilter.filterNotNull(), leadRingtoneId) { filterId, leadId -> filterId to leadId }
        .flatMapLatest { (filterId, leadId) ->
            Pager(PagingConfig(pageSize = 10)) { RingtonePagingSource(api, filterId, leadId) }.flow
                .map { page -> page.map { (it as StoredRingtone).toDomain() } }
        }
        .cachedIn(viewModelScope)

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

    private val eventChannel = Channel<RingtoneEvent>(Channel.BUFFERED)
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
    }

    /**
     * The screen's deeplink arguments: ringtoneId leads the list and is previewed once it has
     * loaded; filterId is selected once the filters are in (at once when they already are).
     */
    fun openFromDeeplink(ringtoneId: String?, filterId: String?) {
        val leadId = ringtoneId?.takeIf { it.isNotBlank() }
        autoplaySongId = leadId
        leadRingtoneId.value = leadId
        deeplinkFilterId = filterId?.takeIf { it.isNotBlank() }
        val deeplinkFilter = deeplinkFilterId ?: return
        if (_filters.value.any { it.filterId == deeplinkFilter }) selectedFilter.value = deeplinkFilter
    }

    // On first composition: reads the write-settings permission and loads the filters.
    fun onScreenOpened() {
        _state.update { it.copy(permissionGranted = canWrite()) }
        if (_filters.value.isEmpty()) loadFilters()
    }

    /** Loads the filters again after an error. */
    fun retry() {
        loadFilters()
    }

    private fun loadFilters() {
        viewModelScope.launch {
            // Loading is set and the previous error is cleared before the fetch starts.
            loading.value = true
            _error.value = null
            val res = flow<DownloadState> { fetchRingtoneFilters(api) }.first { it !is LoadingState }
            if (res is ResponseSuccess<*>) {
                val list = (res.data as RingtoneFiltersData).filters
                _filters.value = list
                val currentId = deeplinkFilterId ?: selectedFilter.value
                // A missing or unknown filter is replaced by the one with a blank id (every
                // ringtone), else the first.
                selectedFilter.value = if (currentId != null && list.any { it.filterId == currentId }) {
                    currentId
                } else {
                    (list.firstOrNull { it.filterId.isBlank() } ?: list.firstOrNull())?.filterId
                }
            } else if (res is BackendError) {
                _error.value = res
            }
            loading.value = false
        }
    }

    fun selectFilter(filterId: String) {
        selectedFilter.value = filterId
    }

    // Once the list first has items, the deeplinked ringtone's preview starts.
    fun onListLoaded() {
        val songId = autoplaySongId ?: return
        autoplaySongId = null
        selectSong(songId)
    }

    // Fetches the song the screen was opened on from screen/ringtones, which lists it first.
    suspend fun loadSongDetails(songId: String): MusicSong? {
        val resource = flow<DownloadState> { fetchRingtones(api, null, 1, songId) }.first { it !is LoadingState }
        if (resource !is ResponseSuccess<*>) return null
        return (resource.data as RingtonePlaylistData).cards.firstOrNull { it.id == songId }?.toDomain()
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
    fun onSongSelected(song: MusicSong, position: Int? = _state.value.activePosition) {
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
     * The explainer's confirm: the system's write-settings page opens, with a message saying why;
     * without it the explainer closes.
     */
    fun applyRingtone(accepted: Boolean) {
        if (!accepted) {
            dismissExplainer()
            return
        }
        eventChannel.trySend(RingtoneEvent.ShowSettingsMessage)
        openWriteSettings()
    }

    // The storage permission's answer (before Android Q): the set goes on once it is granted;
    // denied, the screen says to allow it in the settings.
    fun onStoragePermissionResult(granted: Boolean) {
        if (granted) startPlayback() else eventChannel.trySend(RingtoneEvent.ShowSettingsMessage)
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
     * On return to the screen: back from the system settings, the permission is read again and
     * the pending request is applied when it was granted.
     */
    fun onResume() {
        if (_state.value.setStep != PermissionScreen.InSettings) return
        val granted = canWrite()
        _state.update { it.copy(permissionGranted = granted) }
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
        if (result.isSuccess) {
            eventChannel.send(RingtoneEvent.RingtoneSet)
        } else if (Build.VERSION.SDK_INT < 29 && result.failureReason == "permission_denied") {
            // Before Android Q the screen asks for the storage permission, and the set goes on
            // once it is granted.
            eventChannel.send(RingtoneEvent.RequestStoragePermission)
        }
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

    // The set CTA on song: it becomes the active song, and the ringtone.
    fun setRingtone(song: MusicSong) {
        onSongSelected(song)
        startPlayback()
    }

    /**
     * The set CTA: makes the active song the ringtone; without write-settings access the request
     * is stored and the explainer shown.
     */
    fun startPlayback() {
        val song = _state.value.activeSong ?: return
        // Ignores the call while a set is in progress or audioJob is still running, so a repeated
        // tap cannot start two concurrent writes.
        if (_state.value.setStep == PermissionScreen.Setting) return
        if (audioJob?.isActive == true) return

        val audioUrl = song.audioUrl?.takeIf { it.isNotBlank() }
        if (audioUrl == null) {
            // A blank or missing audio URL produces no request and is not passed to the store.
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
