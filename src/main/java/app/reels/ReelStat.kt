/*
 * Pairs a nullable count with a nullable display string, both defaulting to null.
 */
package app.reels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelStat(
    @SerialName("count") val count: Long? = null,
    @SerialName("display") val display: String? = null
)
