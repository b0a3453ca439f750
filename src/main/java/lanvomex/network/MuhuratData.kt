package lanvomex.network

import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so a payload missing either key decodes to no cards rather than
 * failing.
 */
@Serializable
data class MuhuratData(
    val auspiciousInfo: List<AdditionalInfoCard> = emptyList(),
    val inauspiciousInfo: List<AdditionalInfoCard> = emptyList()
)
