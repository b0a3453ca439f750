/*
 * Holds the icon URL, text, action text and action type of a discount nudge, mapped to snake_case
 * keys.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountNudge(
    @SerialName("icon_url") val iconUrl: String,
    val text: String,
    @SerialName("action_text") val actionText: String,
    @SerialName("action_type") val actionType: String,
)
