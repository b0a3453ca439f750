/*
 * Wraps a song-selection callback so that the music sheet is hidden before the selection is passed
 * on. When the callback is null, the sheet is only hidden. Every variant value takes the same
 * steps.
 */
package app.mandir

import androidx.compose.runtime.MutableState

class SongCallbackWrapper(
    val onSongSelected: ((String, String?, String?, Long) -> Unit)?,
    val musicSheetVisible: MutableState<Boolean>,
    val variant: Int,
) : (String, String?, String?, Long) -> Unit {
    override fun invoke(
        songId: String,
        title: String?,
        icon: String?,
        durationSeconds: Long
    ) {
        when (variant) {
            0 -> {
                // The sheet is closed first, so the callback runs with musicSheetVisible already
                // false.
                musicSheetVisible.value = false
                onSongSelected?.invoke(songId, title, icon, durationSeconds)
            }
            else -> {
                musicSheetVisible.value = false
                onSongSelected?.invoke(songId, title, icon, durationSeconds)
            }
        }
    }
}
