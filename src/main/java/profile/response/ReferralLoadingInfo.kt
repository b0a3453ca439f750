/*
 * Carries an optional title and subtitle, each null when its key is missing.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralLoadingInfo(
    @SerialName(value = "title")
    public val title: String? = null,
    @SerialName(value = "subtitle")
    public val subtitle: String? = null,
) {
  internal companion object
}
