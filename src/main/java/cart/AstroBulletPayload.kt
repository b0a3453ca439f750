/*
 * Serializable bullet data: optional icon URL, text and text color, each null unless given.
 */
package cart

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AstroBulletPayload(
    @SerialName("icon_url") val iconUrl: String? = null,
    val text: String? = null,
    @SerialName("text_color") val textColor: String? = null,
) {
    companion object
}
