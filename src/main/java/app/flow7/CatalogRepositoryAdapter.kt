/*
 * Wraps ReelsApi.fetchReels for several feed kinds and returns the ReelsFeed only when the
 * response is an ApiStateSuccess, otherwise null. Random paging keeps a token between calls, so
 * calls on one instance share that state.
 */
package app.flow7

import app.network2.ReelsApi
import app.reels.ReelsFeed
import app.ui6.ApiStateSuccess
import app.ui6.ApiState as DownloadState

class CatalogRepositoryAdapter(private val api: ReelsApi) {

    private var nextPageToken: String? = null

    /** Returns the feed of a successful response, or null otherwise. */
    private fun extractData(m: DownloadState<*>?): ReelsFeed? =
        (m as? ApiStateSuccess<*>)?.data as ReelsFeed?

    suspend fun fetchCollectionFeed(collectionId: String): ReelsFeed? =
        extractData(api.fetchReels(collectionId = collectionId))

    suspend fun fetchEntryFeed(): ReelsFeed? =
        extractData(api.fetchReels())

    suspend fun fetchRandomReels(): ReelsFeed? {
        val m = api.fetchReels(lastToken = nextPageToken)
        val page = extractData(m)
        // The token advances only when a page arrives with a non-null token. A failed call keeps
        // the old token, so the next call requests the same position again.
        page?.lastToken?.let { nextPageToken = it }
        return page
    }

    suspend fun fetchFeedByTag(reelId: String, collectionId: String?): ReelsFeed? =
        extractData(api.fetchReels(collectionId = collectionId, reelId = reelId))
}
