package alarm.ui

import app.ui6.ApiState
import kotlinx.coroutines.flow.first

class StateLoader(private val vm: AlarmViewModel) {

    /** Loads the alarm songs and selects the first one. */
    suspend fun loadSongs() {
        // Only page 1 of alarm songs is fetched.
        when (val result = vm.musicApi.getAlarmSongs(1)) {
            is ApiState.Success -> {
                val allSongs = result.data.songs
                vm._alarmsState.value     = allSongs
                // An empty song list leaves the selection null.
                vm._selectedState.value   = allSongs.firstOrNull()
            }
            is ApiState.Error   -> vm._alarmDetailState.value =
                "[${result.type.name}:${result.code}] ${result.message}"
            else -> Unit
        }
    }

    /**
     * Load playlists from the music API into [AlarmViewModel._songsState].
     * Skipped when alarms are already stored.
     */
    suspend fun loadAlarms() {
        // Reads just the first emission of the alarm list; any stored alarm means playlists are
        // not fetched at all.
        if (vm.repository.alarmDao.getAllAlarms().first().isNotEmpty()) return
        when (val result = vm.musicApi.getPlaylists()) {
            is ApiState.Success -> vm._songsState.value = result.data
            is ApiState.Error   -> vm._saveErrorState.value =
                "[${result.type.name}:${result.code}] ${result.message}"
            else -> Unit
        }
    }
}
