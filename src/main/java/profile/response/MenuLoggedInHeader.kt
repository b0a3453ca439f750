package profile.response

import kotlinx.serialization.Serializable
import profile.response.MenuStat as MenuLabelValueUi

/**
 * Stats defaults to empty, so a missing key yields an empty list rather than null.
 */
@Serializable
data class MenuLoggedInHeader(
    val userName: String? = null,
    val profileImageUrl: String? = null,
    val ctaEditProfile: MenuCta? = null,
    val stats: List<MenuLabelValueUi> = emptyList(),
)
