/*
 * Holds an optional title, button, and Long start and end times, the times read from the keys
 * start_time and end_time.
 */
package app.ralmeto.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanvomexImportantPayload(
    val title: LanvomexImportantTitle? = null,
    val button: LanvomexImportantButton? = null,
    @SerialName("start_time") val startTime: Long? = null,
    @SerialName("end_time") val endTime: Long? = null
) {
    companion object
}
