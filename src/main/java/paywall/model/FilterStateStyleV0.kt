/*
 * Holds a styling record keyed by a state string: title style and color, an optional background
 * color component, and a background radius that is 0 when absent.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterStateStyleV0(
    @SerialName("state") val state: String?      = null,
    @SerialName("title_style") val titleStyle: String?  = null,
    @SerialName("title_color") val titleColor: String?  = null,
    @SerialName("bg_color") val bgColor: ColorComponentV0? = null,
    @SerialName("bg_radius") val bgRadius: Int                   = 0
)
