/*
 * Holds a list of TextComponent items, empty when absent, and an optional flicker_interval_sec
 * value, null when absent.
 */
package paywall.model

import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubtitleV0(
    @SerialName("items")         val items: List<TextComponent> = emptyList(),
    @SerialName("flicker_interval_sec") val flickerIntervalSec: Int? = null
)
