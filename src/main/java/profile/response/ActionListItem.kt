/*
 * Declares a serializable menu action row. Only title is required in JSON; every other field,
 * including the optional call-to-action, defaults to null when absent.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ActionListItem(
    val title: String,
    @SerialName("icon_url") val iconUrl: String? = null,
    val type: String? = null,
    val cta: MenuCta? = null,
    @SerialName("badge_text") val badgeText: String? = null,
    @SerialName("badge_bg_color") val badgeBgColor: String? = null,
    @SerialName("event_params") val eventParams: Map<String, JsonElement?>? = null
)
