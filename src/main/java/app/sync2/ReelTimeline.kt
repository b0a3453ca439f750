package app.sync2

import app.reels.Reel
import app.reels.ReelCollectionTransition as ReelPageState
import app.reels3.ApiClient
import app.reels3.Item as ReelItem
import app.reels3.Transition as TransitionItem

/**
 * Holds reel and transition items in append order; the last element is always the latest appended.
 */
class ReelTimeline {

    // newer added to the END so "last item" == latest appended
    val items = ArrayDeque<ApiClient>() // ReelItem or TransitionItem

    /**
     * @param newReels reels to append
     * @param nextPageState cursor for the following page; when it is null or all of its
     *        parts are blank, no transition is added
     */
    fun addReels(newReels: List<Reel>, nextPageState: ReelPageState?) {
        // Reels go in first so a transition built below always follows the page it belongs to.
        newReels.forEach { reel -> items.addLast(ReelItem(reel)) }

        // A transition is only appended after a non-empty page with a usable cursor.
        if (newReels.isNotEmpty() && nextPageState != null) {
            // The cursor counts as end of feed only when all three parts are null or blank; any
            // one non-blank part keeps paging.
            val isEndOfFeed = nextPageState.title.isNullOrBlank() &&
                              nextPageState.subtitle.isNullOrBlank() &&
                              nextPageState.riveUrl.isNullOrBlank()
            if (!isEndOfFeed) {
                // Append a transition AT THE END, after the reels just added.
                items.addLast(
                    TransitionItem(
                        transition = nextPageState,
                        collectionId = newReels.last().collection?.id
                    )
                )
            }
        }
    }

    // Fills in resolved HLS URLs for reels whose media hasn't been checked yet.
    fun applyResults(results: Map<String, String>) {
        // Indices are walked instead of iterating the deque because items are replaced in place.
        items.indices.forEach { idx ->
            val item = items[idx] as? ReelItem ?: return@forEach
            val reel = item.reel ?: return@forEach
            val oldMedia = reel.media ?: return@forEach
            if (oldMedia.hlsChecked) return@forEach
            val orig = oldMedia.url ?: return@forEach
            // A URL absent from results is left unchecked so a later call can still resolve it.
            if (!results.containsKey(orig)) return@forEach
            // The deque slot is replaced with a copied reel, so the item keeps its position and
            // the media is marked checked even when the result value is null.
            items[idx] = ReelItem(reel.copy(
                media = oldMedia.copy(hlsUrl = results[orig], hlsChecked = true)
            ))
        }
    }

    // Return the reelId of the last reel item currently in the list.
    fun findLastTitle(): String? =
        (items.findLast { it is ReelItem } as? ReelItem)?.let { it.reel!!.reelId }

    // Reels of the first [count] reel items, skipping items without a reel.
    fun reelsFrom(count: Int): List<Reel> =
        items.asSequence().filterIsInstance<ReelItem>().take(count).mapNotNull { it.reel }.toList()

    // The first [count] reel items, in queue order.
    fun reelsBefore(count: Int): List<ReelItem> =
        items.asSequence().filterIsInstance<ReelItem>().take(count).toList()
}
