/*
 * Holds a header and its timings; a missing key gives an empty string or an empty list.
 */
package lanvomex.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class MuhuratGroup(
    @JsonNames("header")
    val header: String = "",
    @JsonNames("timings")
    val timings: List<MuhuratTiming> = emptyList(),
) {
    companion object {
    }
}
