/*
 * Serializable response model for one referral contact: identity and join-date fields default to
 * null, and the two ReferralUserProperty lists default to empty when their keys are absent.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ReferralContactProperties public constructor(
    @SerialName("user_id") val userId: String? = null,
    val username: String? = null,
    @SerialName("contact_number") val contactNumber: String? = null,
    @SerialName("date_of_join") val dateOfJoin: ReferralDateOfJoin? = null,
    @SerialName("user_properties_in_user_info") val userPropertiesInUserInfo: List<ReferralUserProperty> = emptyList(),
    @SerialName("user_properties_in_contact_list") val userPropertiesInContactList: List<ReferralUserProperty> = emptyList(),
)
