/*
 * Fetches a collection feed by id and wraps its items, returning null when the repository has no
 * feed.
 */
package app.reels2

import app.flow7.CatalogRepositoryAdapter

class CollectionReelsLoader(private val repository: CatalogRepositoryAdapter) {
    suspend fun fetchCollectionReels(collectionId: String): CollectionReels? {
        val feed = repository.fetchCollectionFeed(collectionId)
        // The feed's own transition is used first; otherwise the first reel's collection
        // transition is used, and an empty list gives null.
        return feed?.run {
            CollectionReels(
                reels = items,
                transition = transition ?: items.firstOrNull()?.collection?.transition
            )
        }
    }
}
