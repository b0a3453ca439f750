/*
 * Registered contact in referral data: phone_number is required, while is_sm_user and properties
 * default to null.
 */
package profile.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public data class ReferralRegisteredContact(
	@SerialName("is_sm_user") public val isSmUser: Boolean? = null,
	@SerialName("phone_number") public val phoneNumber: String,
	public val properties: ReferralContactProperties? = null,
) {
	public companion object
}
