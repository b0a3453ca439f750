/*
 * Holds five optional strings, all null by default; their keys and encoding are defined by
 * ReferralUserPropertyItemSerializer.
 */
package profile.response

import kotlinx.serialization.Serializable

@Serializable(with = ReferralUserPropertyItemSerializer::class)
data class ReferralUserPropertyItem(
    val image: String? = null,
    val count: String? = null,
    val text: String? = null,
    val textColourCode: String? = null,
    val propertyType: String? = null
)
