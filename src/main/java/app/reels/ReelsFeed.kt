/*
 * Reels payload. config goes through ReelsConfigSerializer, while theme, items, transition and
 * last_token default to ReelsTheme(), an empty list, null and null.
 */
package app.reels

import app.reels.Reel as ReelItem
import app.reels.ReelCollectionTransition as ReelPageState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelsFeed(
    @Serializable(with = ReelsConfigSerializer::class) val config: ReelsConfig = ReelsConfig(),
    val theme: ReelsTheme = ReelsTheme(),
    val items: List<ReelItem> = emptyList(),
    val transition: ReelPageState? = null,
    @SerialName("last_token") val lastToken: String? = null,
)
