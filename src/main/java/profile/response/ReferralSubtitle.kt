/*
 * Optional icon URL and text, serialized by ReferralSubtitleSerializer.
 */
package profile.response

import kotlinx.serialization.Serializable

@Serializable(with = ReferralSubtitleSerializer::class)
data class ReferralSubtitle(
    val iconUrl: String? = null,
    val text: String? = null,
)
