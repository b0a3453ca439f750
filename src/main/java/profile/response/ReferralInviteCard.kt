package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The invite card of the referral screen. */
@Serializable
data class ReferralInviteCard(
    val title: String? = null,
    val deeplink: String? = null,
    val subtitles: List<String> = emptyList(),
    @SerialName("invite_cta") val inviteCta: List<String> = emptyList(),
    @SerialName("background_image") val backgroundImage: String? = null,
)
