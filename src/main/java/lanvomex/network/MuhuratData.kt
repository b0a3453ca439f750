/*
 * Holds the auspicious and inauspicious card lists; each one defaults to empty when its snake_case
 * key is absent.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MuhuratData(
    @SerialName("auspicious_info") val auspiciousInfo: List<AdditionalInfoCard> = emptyList(),
    @SerialName("inauspicious_info") val inauspiciousInfo: List<AdditionalInfoCard> = emptyList()
)
