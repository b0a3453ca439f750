package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to no cards and no metadata. The day's
 * cards are LanvomexCards (lorsanix_info, datetime_info...), as the compiler's copy of its serializer
 * (LanvomexDataSerializer) names them.
 */
@Serializable
data class LanvomexData(
    val cards : List<LanvomexCard> = emptyList(),
    @SerialName("meta_data") val metaData : MetaData? = null
)
