/*
 * Holds an invite call to action's icon URL, text, trailing icon URL and type, all optional and
 * defaulting to null.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralInviteCta(
  @SerialName("icon_url")
  val iconUrl: String? = null,
  @SerialName("cta_text")
  val ctaText: String? = null,
  @SerialName("end_icon_url")
  val endIconUrl: String? = null,
  @SerialName("type")
  val type: String? = null,
)
