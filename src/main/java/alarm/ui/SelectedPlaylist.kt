/*
 * Playlist id with an optional display name, null when unknown.
 */
package alarm.ui

data class SelectedPlaylist(
    val id: String,
    val name: String? = null
)
