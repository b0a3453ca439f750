/*
 * Referral join-date model holding one optional text that defaults to null.
 */
package profile.response

import kotlinx.serialization.Serializable

@Serializable
public data class ReferralDateOfJoin(
	public val text: String? = null,
) {
	public companion object
}
