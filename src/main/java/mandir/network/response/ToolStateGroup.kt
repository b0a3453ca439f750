package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key is cta_secondary while the property is ctaSecondary. Changing the SerialName changes
 * which JSON key is read.
 */
@Serializable
data class ToolStateGroup(
    val locked: ToolStateDescription? = null,
    @SerialName("balance_error") val balanceError: ToolStateDescription? = null,
    @SerialName("cta_secondary") val ctaSecondary: ToolStateDescription? = null,
    @SerialName("secondary_desc") val secondaryDesc: String? = null,
    @SerialName("milestone_text") val milestoneText: String? = null,
)
