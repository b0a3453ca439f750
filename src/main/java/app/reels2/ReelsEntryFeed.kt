/*
 * Bundles a loaded feed with the reels to show, their transition, and any collection id and
 * collection reels.
 */
package app.reels2

import app.reels.Reel
import app.reels.ReelCollectionTransition as ReelPageState
import app.reels.ReelsFeed

data class ReelsEntryFeed(
    val feed: ReelsFeed,
    val reels: List<Reel>,
    val transition: ReelPageState? = null,
    val collectionId: String? = null,
    val collectionReels: List<Reel> = emptyList()
)
