/*
 * Holds a membership status chip: required text plus optional text and background colors as
 * strings.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MembershipStatusChipV0(
    val text: String,
    @SerialName("text_color") val textColor: String? = null,
    @SerialName("bg_color") val bgColor: String? = null,
)
