package app.player

import app.music.model.MusicSong
import app.payload.StoredRingtone

/**
 * Screen state for ringtone playback and setting; activeSong and activePosition are nullable when
 * nothing is selected.
 */
data class RingtoneUiState(
    val activeSong: MusicSong?,
    val activePosition: Int?,
    val isPlaying: Boolean,
    val setStep: PermissionScreen,
    val showSetSuccess: Boolean,
    val lastSetSong: MusicSong?,
    val lastSetRingtone: StoredRingtone?,
    val lastSetLoaded: Boolean,
    val savedSongIds: Set<String>,
    val isSetSupported: Boolean = true,
)
