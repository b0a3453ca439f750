package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data of the currently active Teltaza event.
 */
@Serializable
data class TeltazaCurrentEvent(
    @SerialName("event_id") val eventId                            : String? = null,
    @SerialName("start_time") val startTime                        : Long? = null,
    @SerialName("end_time") val endTime                            : Long? = null
)
