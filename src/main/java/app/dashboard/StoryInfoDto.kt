/*
 * Serializable story text with an icon. The JSON key icon_url maps to iconUrl, and both fields
 * have defaults.
 */
package app.dashboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoryInfoDto(
    val text: String = "",
    @SerialName("icon_url")
    val iconUrl: String? = null
) {
    companion object
}
