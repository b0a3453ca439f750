package app.player

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.RingtoneApi
import com.fennevia.common.navigation.DeeplinkHandler
import common.stateInScope
import app.ringtone.RingtoneHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import app.membership.CampaignManager
import app.music.model.MusicSong
import app.music.model.SongMetadata
import network.ResponseLoading
import network.ResponseSuccess
import app.payload.PendingRingtoneSet
import payload.RingtoneQualityOption
import app.payload.StoredRingtone
import app.music.player.PlaybackController
import playback.RepeatMode
import app.preferences.AppPreferences
import app.ringtone2.RingtoneStore
import app.player.PlayerStateCollector
import ringtoneinfo.resolveFormat

class RingtoneViewModel(
    private val repository: RingtoneHolder,
    private val api: RingtoneApi,
    private val ringtoneHelper: RingtoneStore,
    private val userPreferencesManager: AppPreferences,
    private val previewPlayer: PlaybackController,
    private val globalPlayer: PlaybackController,
    private val sourceId: String?,
    private val membershipRepository: CampaignManager,
    private val deeplinkHandler: DeeplinkHandler
) : ViewModel() {
    var pendingSourceId: String? = null
    var settingsWaitJob: CompletableDeferred<Boolean>? = null
    var sourceScreen: String? = null
    var audioJob: Job? = null
    var previewJob: Job? = null
    var viewTracked: Boolean = false
    var categoryId: String? = null
    var songTitle: String? = null

    private val _formats = MutableStateFlow<List<RingtoneQualityOption>>(emptyList())
    val formats: StateFlow<List<RingtoneQualityOption>> = _formats.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _selectedFormatId = MutableStateFlow<String?>(null)
    val selectedFormatId: StateFlow<String?> = _selectedFormatId.asStateFlow()

    private val _retryCount = MutableStateFlow(0)

    @OptIn(ExperimentalCoroutinesApi::class)
    val selectedFormat = combine(_selectedFormatId, _retryCount) { formatId, _ -> formatId }
        .mapLatest { formatId -> _formats.value.firstOrNull { it.id == formatId } }
        .stateInScope(viewModelScope)

    private val _state = MutableStateFlow(RingtoneUiState())
    val state: StateFlow<RingtoneUiState> = _state.asStateFlow()

    private val _events = Channel<PlayerEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    init {
        // The preview loops a single track.
        previewPlayer.setRepeatMode(RepeatMode.ONE)
        viewModelScope.launch {
            val song = sourceId?.let { loadSongDetails(it) }
            _state.update { it.copy(activeSong = song) }
            _isLoading.value = false
        }
        viewModelScope.launch {
            previewPlayer.isPlaying.collect { playing ->
                _state.update { it.copy(isPlaying = playing) }
            }
        }
        viewModelScope.launch {
            applyRingtone()
        }
        viewModelScope.launch {
            _formats.value = repository.getQualityOptions()
            // Selects the first option by default; with an empty list the selection stays null.
            _selectedFormatId.value = _formats.value.firstOrNull()?.id
        }
        viewModelScope.launch {
            // Pauses the app-wide player so it does not play over the preview.
            globalPlayer.pause()
        }
    }

    // Fetches the song details and falls back to the raw content endpoint when they carry no song.
    private suspend fun loadSongDetails(songId: String): MusicSong? {
        // Skips loading emissions and waits for the first final result, either success or failure.
        val resource = api.getResource(songId).first { it !is ResponseLoading }
        if (resource is ResponseSuccess) {
            resource.value.data?.song?.let { return it }
        }
        return loadFallbackSongDetails(songId)
    }

    private suspend fun loadFallbackSongDetails(songId: String): MusicSong? {
        val resource = api.fetchContent(songId).first { it !is ResponseLoading }
        if (resource !is ResponseSuccess) return null
        val raw = resource.value
        val metadata = raw.metadata
        return MusicSong(
            id = raw.id,
            thumbnail = metadata?.bgImageUrl,
            title = raw.title ?: raw.displayName,
            audioUrl = raw.mediaUrl?.replace(" ", "%20"),
            ringtoneUrl = metadata?.audioType,
            metadata = SongMetadata(
                metadata?.hasLyrics ?: false,
                metadata?.iconUrl,
                metadata?.audioType,
                metadata?.bgImageUrl,
                metadata?.description
            )
        )
    }

    private suspend fun openWriteSettings() {
        previewPlayer.pause()
        userPreferencesManager.markWriteSettingsPrompted()
        _state.update { it.copy(setStep = PermissionScreen.InSettings) }
        val context = ringtoneHelper.context
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        // The intent is started from a non-activity context, which needs a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private suspend fun applyRingtone() {
        // Resumes a ringtone request saved before the app left for the system settings screen;
        // returns with no change when none is pending.
        val pending = loadCachedRingtone() ?: return
        // Without write-settings access the request is left stored and the explainer step is
        // shown, so it can be resumed later within the age limit.
        if (!ringtoneHelper.canWrite()) {
            _state.update { it.copy(setStep = PermissionScreen.Explainer) }
            return
        }
        setRingtone(pending.request)
    }

    fun buildSettingsInfo(): PlayerStateCollector {
        val appliedRingtone = _state.value.appliedRingtone
        val canWrite = ringtoneHelper.canWrite()
        // "NA" stands in for the plan name when no membership state is known.
        val status = membershipRepository.membershipState.value?.planName ?: "NA"
        val remaining = membershipRepository.membershipState.value?.remainingDays
        return PlayerStateCollector(appliedRingtone, canWrite, status, remaining)
    }

    private suspend fun setRingtone(request: StoredRingtone) {
        _state.update { it.copy(setStep = PermissionScreen.Setting) }
        // Before Android Q writing the ringtone file needs the storage permission.
        if (Build.VERSION.SDK_INT < 29 &&
            ringtoneHelper.context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED &&
            !fetchMembershipState()
        ) {
            // The pending request is cleared before returning, so a denied permission does not
            // make applyRingtone retry the same request on the next launch.
            userPreferencesManager.setPendingRingtone(null)
            _state.update { it.copy(setStep = PermissionScreen.Idle) }
            _events.send(PlayerEvent.SetResult(request.songId, false, "permission_denied", request.source))
            return
        }
        val audioUrl = request.audioUrl
        val title = request.title
        val result = withContext(Dispatchers.IO) {
            ringtoneHelper.setAsRingtone(audioUrl, title)
        }
        // The pending request is cleared whether or not the set succeeded, so a failed attempt is
        // not retried automatically.
        userPreferencesManager.setPendingRingtone(null)
        if (result.success) {
            // The applied ringtone is stored only on success, keyed by song id and holding the
            // full request as JSON.
            userPreferencesManager.saveAppliedRingtone(
                request.songId,
                json.encodeToString(StoredRingtone.serializer(), request)
            )
            _state.update { it.copy(appliedLabel = request.label(), appliedRingtone = request) }
        }
        _state.update { it.copy(setStep = PermissionScreen.Idle, isRingtoneSet = result.success) }
        _events.send(PlayerEvent.SetResult(request.songId, result.success, result.message, request.source))
    }

    suspend fun loadCachedRingtone(): PendingRingtoneSet? {
        val stored = userPreferencesManager.getPendingRingtone()
        val pending = if (stored != null) {
            // Unreadable or outdated JSON is dropped rather than thrown, so a bad stored value
            // cannot crash startup.
            runCatching { json.decodeFromString(PendingRingtoneSet.serializer(), stored) }.getOrNull()
        } else {
            null
        }
        val now = Clock.System.now().toEpochMilliseconds()
        // A stored request older than PENDING_MAX_AGE_MS, or one that fails to decode, is treated
        // as absent; for example, one saved 31 minutes ago yields null.
        return if (pending != null && now - pending.timestamp <= PENDING_MAX_AGE_MS) pending else null
    }

    fun clearPendingParams() {
        val song = _state.value.activeSong ?: return
        // Ignores the call while a set is in progress or audioJob is still running, so a repeated
        // tap cannot start two concurrent writes.
        if (_state.value.setStep == PermissionScreen.Setting) return
        if (audioJob?.isActive == true) return

        // A blank or missing audio URL produces no request and is reported as "no_audio_url"
        // instead of being passed to the store.
        val request = song.audioUrl?.takeIf { it.isNotBlank() }?.let { audioUrl ->
            val option = _formats.value.firstOrNull { it.id == _selectedFormatId.value }
            StoredRingtone(
                song.id,
                song.title,
                song.singer,
                song.thumbnail,
                audioUrl,
                _state.value.source,
                resolveFormat(option).format
            )
        }
        if (request == null) {
            // trySend is used because this function is not suspending; with a buffered channel a
            // full buffer drops the event.
            _events.trySend(PlayerEvent.SetResult(song.id, false, "no_audio_url", _state.value.source))
            return
        }

        audioJob = viewModelScope.launch {
            setRingtone(request)
        }
    }

    // Asks the screen for the storage permission and suspends until the answer arrives.
    suspend fun fetchMembershipState(): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        // The deferred is kept in settingsWaitJob so the screen can complete it with the
        // permission answer; until then this call stays suspended.
        settingsWaitJob = deferred
        _events.send(PlayerEvent.RequestStoragePermission)
        return deferred.await()
    }

    override fun onCleared() {
        previewPlayer.pause()
        // The preview player belongs to this view model and is released here; the global player is
        // left alone.
        previewPlayer.release()
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        // A pending ringtone request is only resumed within 30 minutes.
        private const val PENDING_MAX_AGE_MS = 30 * 60 * 1000L
    }
}
