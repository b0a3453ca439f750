/*
 * Holds a calendar banner's call-to-action type and deeplink, each defaulting to an empty string.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalendarBannerCta(
    @SerialName("action_type") val actionType: String = "",
    val deeplink: String = ""
) {
    companion object
}
