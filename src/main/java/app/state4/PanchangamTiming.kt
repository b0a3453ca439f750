/*
 * Holds one serializable timing entry whose text fields default to empty strings and whose icon
 * URL defaults to null.
 */
package app.state4

import kotlinx.serialization.Serializable

@Serializable
data class PanchangamTiming(
    val iconUrl:String? = null,
    val header: String = "",
    val startTime: String = "",
    val endTime: String = ""
)
