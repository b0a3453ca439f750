/*
 * Serializable wrapper for status filters; an absent filters key decodes to an empty list.
 */
package status.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.status.network.StatusFiltersResponse")
data class StatusFiltersResponse(
    @SerialName("filters") val filters: List<StatusFilter> = emptyList(),
)
