package profile.response

import kotlinx.serialization.Serializable

/** The referral bonus section: a title, a subtitle and its cards. */
@Serializable
data class ReferralBonus(
    val title: String? = null,
    val subtitle: String? = null,
    val cards: List<ReferralBonusCard> = emptyList(),
)
