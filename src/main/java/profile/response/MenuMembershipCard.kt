/*
 * Serializable membership card payload in which every text field is nullable and defaults to null,
 * while bg_colors and border_colors default to empty lists, so an empty JSON object decodes
 * without error.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuMembershipCard(
    val name: String? = null,
    @SerialName("profile_image") val profileImage: String? = null,
    val brand: String? = null,
    @SerialName("badge_text") val badgeText: String? = null,
    @SerialName("start_date_label") val startDateLabel: String? = null,
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("member_id_label") val memberIdLabel: String? = null,
    @SerialName("member_id") val memberId: String? = null,
    @SerialName("bg_image") val bgImage: String? = null,
    @SerialName("bg_colors") val bgColors: List<String> = emptyList(),
    @SerialName("border_colors") val borderColors: List<String> = emptyList()
)
