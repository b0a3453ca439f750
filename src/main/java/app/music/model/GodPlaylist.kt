/*
 * Playlist entry in which id is required, while name and thumbnail default to empty.
 */
package app.music.model

import kotlinx.serialization.Serializable

@Serializable
data class GodPlaylist(
    val id: String,
    val name: String = "",
    val thumbnail: String = ""
)
