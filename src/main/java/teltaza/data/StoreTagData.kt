/*
 * Holds one store tag decoded from JSON: a required text plus an optional icon, colours, gradient
 * and border. Visible defaults to true.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreTagData(
    val text: String,
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("text_color") val textColor: String? = null,
    @SerialName("bg_color") val bgColor: String? = null,
    @SerialName("bg_gradient") val bgGradient: List<String>? = null,
    @SerialName("border_color") val borderColor: String? = null,
    val visible: Boolean = true,
)
