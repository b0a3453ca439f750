/*
 * Holds a named detail with its end time, both empty strings by default.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LorsanixDetail(
    @SerialName("end_time") val endTime: String = "",
    val name: String = ""
) {
    companion object
}
