package alarm.ui

import alarm.AlarmScheduler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.Alarm
import app.flow5.MusicApiClient
import app.flow6.AlarmSoundRepository
import app.music.model.AlarmConfigData
import app.music.model.AlarmEditItem
import app.music.model.AlarmEditRequest
import app.music.model.DefaultAlarm
import app.preferences.TokenManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Holds the alarm screens' state and sends the local alarm schedule to the music API after a
 * default alarm is applied.
 */
class AlarmViewModel(
    private val repository: AlarmSoundRepository,
    private val scheduler: AlarmScheduler,
    private val musicApi: MusicApiClient,
    private val tokenManager: TokenManager
) : ViewModel() {
    private val _items = MutableStateFlow<List<Alarm>>(emptyList())
    val items: StateFlow<List<Alarm>> = _items.asStateFlow()

    private val _selected = MutableStateFlow<Alarm?>(null)
    val selected: StateFlow<Alarm?> = _selected.asStateFlow()

    private val _songs = MutableStateFlow<AlarmConfigData?>(null)
    val songs: StateFlow<AlarmConfigData?> = _songs.asStateFlow()

    private val _alarmDetail = MutableStateFlow<Alarm?>(null)
    val alarmDetail: StateFlow<Alarm?> = _alarmDetail.asStateFlow()

    private val _saveError = MutableStateFlow<String?>(null)
    val saveError: StateFlow<String?> = _saveError.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    private val _loading = MutableStateFlow<Alarm?>(null)
    val loading: StateFlow<Alarm?> = _loading.asStateFlow()

    /**
     * Both launches run concurrently, so the sync and the sound prefetch never wait on each other.
     */
    init {
        viewModelScope.launch {
            repository.repsync()
        }
        viewModelScope.launch {
            repository.prefetchAlarmSounds("[DEBUG_LOG] ViewModel: ")
        }
    }

    val alarmList = repository.getAllAlarms().stateIn(
        viewModelScope,
        SharingStarted.Eagerly, listOf()
    )
    /**
     * Re-emits the alarm list whenever either flow changes, so a change to the config data pushes
     * the same list to collectors again; the config value itself is discarded.
     */
    val schedule = combine(
        alarmList,
        _songs
    ) { alarms: List<Alarm>, _: AlarmConfigData? ->
        alarms
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        listOf()
    )

    private val _enabled = MutableStateFlow<Boolean>(false)
    val enabled: StateFlow<Boolean> = _enabled.asStateFlow()

    private val _busy = MutableStateFlow<Boolean>(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    val weekdays = listOf(
        "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"
    )

    fun saveAlarm(alarm: Alarm) {
        viewModelScope.launch {
            // The error is cleared before saving so an old failure isn't still shown after a retry
            // succeeds.
            _saveError.emit(null)
            try {
                scheduler.schedule(repository.saveAlarm(alarm))
            } catch (e: IllegalStateException) {
                _saveError.emit(e.message ?: "Alarm already exists for this time")
            }
        }
    }

    fun setSelectedAlarm(alarm: Alarm?) {
        _alarmDetail.value = alarm
    }

    /**
     * Returns the alarm unchanged when it already has a non-blank local path, has no audio URL, or
     * caching returns null; only a successful cache fills in the path.
     */
    private suspend fun fillAlarmDetails(alarm: Alarm): Alarm {
        if (!alarm.songLocalFilePath.isNullOrBlank()) return alarm
        val audioUrl = alarm.songAudioUrl ?: return alarm
        val renderSound = repository.cacheSound(
            alarm.songId,
            audioUrl
        ) ?: return alarm
        return alarm.copy(songLocalFilePath = renderSound)
    }

    private suspend fun publishSchedule(alarms: List<Alarm>) {
        // Without a stored session the upload is skipped silently, with no error set.
        val token = tokenManager.loadSession()?.accessToken ?: return
        val formUrlAndJson = _songs.value
        // Maps song id to godId, with an empty string when godId is null; this is empty until the
        // config data is loaded, so every deity is then "".
        val nameToId = formUrlAndJson?.defaultAlarms?.associate {
            it.songDetail.id to (it.songDetail.godId ?: "")
        }.orEmpty()
        val alarms = alarms.map { alarm ->
            // A zero creation time falls back to the current moment
            val created = if (alarm.createdAt == 0L) {
                Clock.System.now()
            } else {
                Instant.fromEpochMilliseconds(alarm.createdAt)
            }
            // Created times are formatted in the device's current zone, so the same alarm can
            // upload a different string after a zone change.
            val dateTime = created.toLocalDateTime(TimeZone.currentSystemDefault())
            AlarmEditItem(
                alarmId = alarm.id.toString(),
                alarmTime = "%02d:%02d".format(to24Hour(alarm), alarm.minute),
                createdAt = "%04d-%02d-%02d %02d:%02d:%02d".format(
                    dateTime.year,
                    dateTime.monthNumber,
                    dateTime.dayOfMonth,
                    dateTime.hour,
                    dateTime.minute,
                    dateTime.second
                ),
                godId = nameToId[alarm.songId].orEmpty(),
                status = if (alarm.isEnabled) 1 else 0,
                songId = alarm.songId,
                alarmDays = when {
                    // "DAILY" expands to all seven names, and any other value is split on commas,
                    // so "Mon, wed," becomes ["MONDAY", "WEDNESDAY"].
                    alarm.repeatDays.isNullOrBlank() -> emptyList()
                    alarm.repeatDays == "DAILY" -> weekdays
                    else -> alarm.repeatDays.split(",")
                        .map { normalizeDay(it.trim()) }
                        .filter { it.isNotBlank() }
                }
            )
        }
        musicApi.editAlarm(AlarmEditRequest(userId = token, alarms = alarms))
    }

    /**
     * Converts 12-hour to 24-hour: 12 AM becomes 0, 12 PM stays 12, and 7 PM becomes 19.
     */
    private fun to24Hour(alarm: Alarm): Int {
        return when {
            alarm.isAm && alarm.hour == 12 -> 0
            !alarm.isAm && alarm.hour != 12 -> alarm.hour + 12
            else -> alarm.hour
        }
    }

    /**
     * Three-letter abbreviations match in any case; anything else, including full names, passes
     * through unchanged in its original case.
     */
    private fun normalizeDay(day: String): String {
        return when (day.uppercase()) {
            "SUN" -> "SUNDAY"
            "MON" -> "MONDAY"
            "TUE" -> "TUESDAY"
            "WED" -> "WEDNESDAY"
            "THU" -> "THURSDAY"
            "FRI" -> "FRIDAY"
            "SAT" -> "SATURDAY"
            else -> day
        }
    }

    fun applyDefaultAlarm(
        defaultAlarm: DefaultAlarm,
        addOnly: Boolean
    ) {
        viewModelScope.launch {
            _busy.emit(true)
            _error.emit(null)
            try {
                val content = repository.applyDefaultAlarm(defaultAlarm, addOnly)
                _message.emit(content)
                // The upload failure is nested so that a saved schedule still reports success,
                // with only the upload noted as failed.
                try {
                    publishSchedule(repository.repsync())
                } catch (e: Exception) {
                    _message.emit("Schedule saved, but upload failed: ${e.message}")
                }
            } catch (e: Exception) {
                _error.emit(e.message ?: "Failed to apply schedule")
                // Even when applying fails, the current local state is still re-synced and
                // uploaded; errors from this attempt are dropped so the first error stays shown.
                try {
                    publishSchedule(repository.repsync())
                } catch (_: Exception) {
                }
            } finally {
                // Runs on every path, so busy never stays true.
                _busy.emit(false)
            }
        }
    }
}
