/*
 * Serializable holder of four optional strings. description_type maps to descriptionType, and each
 * absent key leaves its property null.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralNetworkTab(
  @SerialName("title") val title: String? = null,
  @SerialName("description") val description: String? = null,
  @SerialName("type") val type: String? = null,
  @SerialName("description_type") val descriptionType: String? = null,
)
