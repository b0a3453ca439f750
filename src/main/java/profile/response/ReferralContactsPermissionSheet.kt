/*
 * Serializable holder for four optional strings (title, subtitle, image_url, cta_text), each null
 * when its key is absent.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralContactsPermissionSheet(
  @SerialName("title") val title: String? = null,
  @SerialName("subtitle") val subtitle: String? = null,
  @SerialName("image_url") val imageUrl: String? = null,
  @SerialName("cta_text") val ctaText: String? = null,
)
