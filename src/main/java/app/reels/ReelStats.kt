/*
 * Holds per-reaction statistics for a reel, with each entry optional. Without SerialName, the JSON
 * keys equal the property names.
 */
package app.reels

import kotlinx.serialization.Serializable

@Serializable
data class ReelStats(
    val om: ReelStat? = null,
    val heart: ReelStat? = null,
    val pray: ReelStat? = null,
    val share: ReelStat? = null,
    val views: ReelStat? = null,
)
