/*
 * Handles a tap on a ringtone song, with behavior chosen by kind. Kind 0 stores the song's id as
 * the selection and logs a widget impression only when the id changes. Any other kind reads a
 * RingtoneUiState from the same state holder, logs a set_cta click with its position and then
 * starts playback.
 */
package app.ringtone2

import androidx.compose.runtime.MutableState as MutableState2
import app.music.model.MusicSong
import app.player.RingtoneUiState
import app.player.RingtoneViewModel
import app.perf2.RingtoneAnalytics
import app.perf2.RingtoneCategory

/**
 * selectedSong must hold a String? id when kind is 0 and a RingtoneUiState otherwise; invoke casts
 * it to that type.
 */
class RingtoneSongClickHandler(
    private val ringtoneAnalytics: RingtoneAnalytics,
    private val category: RingtoneCategory,
    private val songsViewModel: RingtoneViewModel,
    private val selectedSong: MutableState2<*>,
    private val kind: Int
) : (MusicSong) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(song: MusicSong) {
        when (this.kind) {
            0 -> {
                val obj = song
                val category = this.category
                // Tapping the already selected song does nothing, so repeated taps log one
                // impression.
                if (this.selectedSong.value as String? != obj.id) {
                    (this.selectedSong as MutableState2<String?>).value = obj.id
                    val music = songsViewModel.buildSettingsInfo()
                    ringtoneAnalytics.trackWidgetImpression(obj, category, music)
                }
            }
            else -> {
                val value = this.selectedSong.value as RingtoneUiState
                val status = value.position
                val music1 = songsViewModel.buildSettingsInfo()
                // The click is tracked before startPlayback is called.
                ringtoneAnalytics.trackCtaClick(song, status, category, "set_cta", music1)
                songsViewModel.startPlayback()
            }
        }
    }
}
