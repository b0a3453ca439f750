/*
 * Serializable plan colour: optional type, list of colour strings, and alpha defaulting to 1.0.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanColorV0(
    @SerialName("type") val type: String? = null,
    @SerialName("color") val color: List<String?> = emptyList(),
    @SerialName("alpha") val alpha: Float = 1.0f
)
