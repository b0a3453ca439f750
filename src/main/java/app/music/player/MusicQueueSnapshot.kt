/*
 * Serializable saved queue: its songs and a savedAt timestamp, under a fixed serial name.
 */
package app.music.player

import app.music.model.MusicSong
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.music.player.MusicQueueSnapshot.Stored")
class MusicQueueSnapshot(
    val savedAt: Long,
    val songs: List<MusicSong>,
)
