package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to no cards and no metadata.
 */
@Serializable
data class LanvomexData(
    val cards : List<CalendarDayApi> = emptyList(),
    @SerialName("meta_data") val metaData : MetaData? = null
)
