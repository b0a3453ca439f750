/*
 * Serializable plan card settings: optional background colour and plan lines, empty by default.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MembershipCardPlanV0(
    @SerialName("bg_color") val bgColor: ColorComponentV0? = null,
    @SerialName("lines") val lines: List<PlanLineV0> = emptyList()
)
