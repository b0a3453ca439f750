/*
 * Serializable icon description with optional name, url, size, image and tint and background
 * colors; the colors use serial names tint_color and bg_color.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IconPayload(
    val name: String? = null,
    val url: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    @SerialName("tint_color") val tintColor: ColorComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val image: MediaComponent? = null
)
