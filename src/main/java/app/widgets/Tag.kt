/*
 * Holds one decoded tag: label must be present, and labelColor and iconUrl default to null.
 */
package app.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val label: String,
    @SerialName("label_color") val labelColor: String? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
)
