/*
 * Describes a promotional banner read from snake_case JSON, where only title is required and every
 * other field is null when absent.
 */
package lorvirel

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LorviRelPromoBanner(
    val title: String,
    val description: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("badge_text") val badgeText: String? = null,
    @SerialName("sub_text") val subText: String? = null,
    @SerialName("visible_when") val visibleWhen: String? = null
)
