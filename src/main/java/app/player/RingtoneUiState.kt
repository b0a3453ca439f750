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
    // Whether the app may write the system settings (the ringtone), as last read.
    val permissionGranted: Boolean = false,
) {
    // The song whose preview is playing, or null.
    val playingSongId: String? get() = activeSong?.id?.takeIf { isPlaying }
}
