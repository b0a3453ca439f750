/*
 * Serializable response model for the logged-in menu header, where each missing key decodes to
 * null, except stats, which becomes an empty list.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import profile.response.MenuStat as MenuLabelValueUi

@Serializable
data class MenuLoggedInHeader(
    @SerialName("user_name") val userName: String? = null,
    @SerialName("profile_image_url") val profileImageUrl: String? = null,
    @SerialName("cta_edit_profile") val ctaEditProfile: MenuCta? = null,
    val stats: List<MenuLabelValueUi> = emptyList(),
)
