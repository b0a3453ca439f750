/*
 * Holds the optional image URL, title and subtitle of a referral bonus card.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralBonusCard(
  @SerialName("image_url")
  val imageUrl: String? = null,
  @SerialName("title")
  val title: String? = null,
  @SerialName("subtitle")
  val subtitle: String? = null,
)
