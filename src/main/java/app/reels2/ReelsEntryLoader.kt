/*
 * Turns a ReelsTag into a ReelsEntryFeed by choosing which repository call to make. The home tag
 * uses the entry feed as it is. A collection reference loads that collection, and a collection tag
 * loads the tagged feed and merges it into the full collection when the ids match. A null from the
 * repository ends in a null result.
 */
package app.reels2

import app.flow7.CatalogRepositoryAdapter
import app.reels.ReelCollectionRef
import app.reels.ReelsCollectionTag
import app.reels.ReelsHome
import app.reels.ReelsNone
import app.reels.ReelsTag

class ReelsEntryLoader(private val repository: CatalogRepositoryAdapter) {

    suspend fun loadEntryFeed(tag: ReelsTag): ReelsEntryFeed? {
        return when (tag) {
            ReelsNone -> null
            ReelsHome -> {
                val feed = repository.fetchEntryFeed() ?: return null
                ReelsEntryFeed(feed = feed, reels = feed.items, transition = feed.transition)
            }
            is ReelCollectionRef -> {
                val feed = repository.fetchCollectionFeed(tag.collectionId) ?: return null
                val reels = feed.items
                // For a collection reference, reels and collectionReels hold the same list.
                ReelsEntryFeed(
                    feed = feed,
                    reels = reels,
                    transition = feed.transition ?: reels.firstOrNull()?.collection?.transition,
                    collectionId = tag.collectionId,
                    collectionReels = reels
                )
            }
            is ReelsCollectionTag -> loadCollectionFeed(tag)
            // ReelsTag is a plain (Java) interface, so other tags are possible: they load nothing.
            else -> null
        }
    }

    private suspend fun loadCollectionFeed(tag: ReelsCollectionTag): ReelsEntryFeed? {
        val feed = repository.fetchFeedByTag(tag.posterId, tag.collectionId) ?: return null
        // Only the first item of the tagged feed is used, and an empty feed yields null.
        val reel = feed.items.firstOrNull() ?: return null
        // This keeps the tag's collection id only when it equals the reel's own collection id. A
        // null id or a mismatch leaves collectionId null, which skips the collection fetch.
        val collectionId = tag.collectionId.takeIf { it == null || it == reel.collection?.id }

        if (collectionId != null) {
            val collection = repository.fetchCollectionFeed(collectionId)
            if (collection != null) {
                // The tagged reel is moved to the end of the collection's reels
                val reels = collection.items - reel + listOf(reel)
                // With collection items [a, r, b] and reel r, reels becomes [a, b, r]. If r is not
                // in the collection, it is simply appended.
                return ReelsEntryFeed(
                    feed = feed,
                    reels = reels,
                    transition = collection.transition
                        ?: reel.collection?.transition
                        ?: collection.items.firstOrNull()?.collection?.transition,
                    collectionId = collectionId,
                    collectionReels = collection.items
                )
            }
        }

        // This fallback covers a mismatched id or a missing collection feed: only the tagged reel
        // is returned, with no transition or collection id.
        return ReelsEntryFeed(feed = feed, reels = listOf(reel))
    }
}
