/*
 * Pairs an optional text and description TextComponent under those keys; either may be absent,
 * giving null.
 */
package paywall.model

import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MembershipCardDetailItemV0(
    @SerialName("text")
    val text: TextComponent? = null,
    @SerialName("description")
    val description: TextComponent? = null
)
