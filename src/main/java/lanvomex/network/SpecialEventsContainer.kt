/*
 * Wraps the items list of special events, empty when the key is missing.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lanvomex.network.SpecialEventItem as SpecialEvent

@Serializable
data class SpecialEventsContainer(
    @SerialName("items") val items: List<SpecialEvent> = emptyList()
)
