/*
 * Describes a share call to action: it is inactive unless is_active says otherwise, and its icon
 * URL, text and deeplink are optional.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralShareCta(
  @SerialName("is_active")
  val isActive: Boolean = false,
  @SerialName("icon_url")
  val iconUrl: String? = null,
  @SerialName("text")
  val text: String? = null,
  @SerialName("deeplink")
  val deeplink: String? = null,
)
