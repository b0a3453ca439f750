/*
 * A song's fields are copied from the source state into separate id, title, subtitle, album and
 * image states, and nothing happens when no song is present. Mode 0 fills every field only while
 * the id is blank. Any other mode fills every field except the id, and only when the id already
 * equals the song's id and the title is still blank.
 */
package app.ui3

import app.compose4.MutableState2
import app.music.model.MusicSong
import kotlinx.coroutines.CoroutineScope

class StateSyncJob(
    private val sourceState: MutableState2,
    private val idState: MutableState2,
    private val titleState: MutableState2,
    private val subtitleState: MutableState2,
    private val albumState: MutableState2,
    private val imageState: MutableState2,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val src = sourceState.value as MusicSong? ?: return
        when (mode) {
            0 -> if ((idState.value as String).isBlank()) {
                idState.value = src.id
                titleState.value = src.title
                // A missing subtitle, album or image is stored as an empty string, so these states
                // are never set to null.
                subtitleState.value = src.subtitle ?: ""
                albumState.value = src.album ?: ""
                imageState.value = src.imageUrl ?: ""
            }
            else -> if (idState.value as String? == src.id && (titleState.value as String).isBlank()) {
                titleState.value = src.title
                subtitleState.value = src.subtitle ?: ""
                albumState.value = src.album ?: ""
                imageState.value = src.imageUrl ?: ""
            }
        }
    }
}
