/*
 * Serializable calendar system entry whose fields all have defaults, so a missing JSON key decodes
 * to empty, or live for state.
 */
package app.ui6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalendarSystemItem(
    val code: String = "",
    val state: String = "live",
    @SerialName("icon_url") val iconUrl: String = "",
    val title: Map<String, String> = emptyMap(),
    val subtitle: Map<String, String> = emptyMap(),
    val languages: List<String> = emptyList()
)
