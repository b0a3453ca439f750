/*
 * Holds a header, a time and an icon URL, each defaulting to "", and SunriseSunsetItemSerializer
 * serializes it.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(SunriseSunsetItemSerializer::class)
data class SunriseSunsetItem(
    @SerialName("header")
    val header: String = "",
    @SerialName("time")
    val time: String = "",
    @SerialName("icon_url")
    val iconUrl: String = "",
) {
}
