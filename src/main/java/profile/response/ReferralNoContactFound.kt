/*
 * Optional icon and text for a no-contact-found state; both default to null.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralNoContactFound(@SerialName("icon_url") val iconUrl: String? = null, val text: String? = null)
