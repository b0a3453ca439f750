/*
 * Holds an optional title and cta, each null when its key is absent.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpecialEventButton(
    @SerialName("title")
    val title: SpecialEventButtonTitle? = null,
    @SerialName("cta")
    val cta: SpecialEventCta? = null,
)
