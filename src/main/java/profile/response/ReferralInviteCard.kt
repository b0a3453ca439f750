package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The invite card of the referral screen. */
@Serializable
data class ReferralInviteCard(
    val title: String? = null,
    val deeplink: String? = null,
    val subtitles: List<ReferralSubtitle> = emptyList(),
    @SerialName("invite_cta") val inviteCta: List<ReferralInviteCta> = emptyList(),
    @SerialName("background_image") val backgroundImage: String? = null,
)
