/*
 * Holds an optional membership section; all four fields default to null, and section_title fills
 * sectionTitle.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuMembership(
    val badge: String? = null,
    @SerialName("section_title") val sectionTitle: String? = null,
    val card: MenuMembershipCard? = null,
    val deeplink : String? = null
)
