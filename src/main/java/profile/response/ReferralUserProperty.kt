/*
 * Serializable holder of five optional strings. Snake_case keys such as property_type and
 * text_colour_code map to camelCase properties, and each property defaults to null.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralUserProperty(
  @SerialName("property_type") val propertyType: String? = null,
  @SerialName("image") val image: String? = null,
  @SerialName("count") val count: String? = null,
  @SerialName("text_colour_code") val textColourCode: String? = null,
  @SerialName("text") val text: String? = null,
)
