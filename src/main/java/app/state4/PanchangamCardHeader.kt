/*
 * Holds the text and image fields of a card header; each is nullable, defaults to null and is
 * mapped to a snake_case serial name by @SerialName.
 */
package app.state4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PanchangamCardHeader(
    val title: String? = null,
    @SerialName("sub_title") val subTitle: String? = null,
    @SerialName("bg_image") val bgImage: String? = null,
    @SerialName("start_image") val startImage: String? = null,
    @SerialName("end_image") val endImage: String? = null
)
