/*
 * Holds an optional icon URL, read from icon_url, and text, both null by default.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralCtaState(
    @SerialName("icon_url") val iconUrl: String? = null,
    val text: String? = null
)
