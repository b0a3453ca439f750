/*
 * Sub-card with description, end time and header strings, each empty by default, serialized
 * through DateTimeSubCardSerializer.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = DateTimeSubCardSerializer::class)
data class DateTimeSubCard(
    @SerialName("description") val description: String = "",
    @SerialName("end_time") val endTime: String = "",
    @SerialName("header") val header: String = ""
)
