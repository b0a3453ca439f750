/*
 * Holds one yog name and an optional end time; AnanadiYogSerializer reads and writes it.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(AnanadiYogSerializer::class)
data class AnanadiYog(
    @SerialName("yog_name")
    val yogName: String = "",
    @SerialName("end_time")
    val endTime: String? = null,
) {
    companion object {
    }
}
