/*
 * Serializable toast content whose icon_url and message keys may both be missing.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralClipboardToast(
    @SerialName("icon_url") val iconUrl: String? = null,
    val message: String? = null,
)
