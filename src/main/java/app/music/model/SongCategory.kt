/*
 * Song category with a required type and text, where icon_url defaults to empty.
 */
package app.music.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SongCategory(
    val type: String,
    val text: String,
    @SerialName("icon_url")
    val iconUrl: String = ""
)
