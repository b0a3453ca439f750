/*
 * Loads page one of tracks into the owner's pendingSongsState, or for kind 0 runs syncFavourites
 * instead. The owner's attempts and canLoadFavourites record the paging progress, and
 * NextPageLoader reads them to fetch the following page.
 */
package alarm.ui

class FirstPageLoader(
    kind: Int,
    owner: FavouritesViewModel
) {
    private val kind = kind
    private val owner = owner

    suspend fun load() {
        when (kind) {
            0 -> owner.syncFavourites()
            else -> loadFirstPage()
        }
    }

    private suspend fun loadFirstPage() {
        owner.busyState.value = true
        try {
            val (songs, hasMore) = owner.musicRepository.fetchTracksPage(page = 1)

            if (songs.isEmpty()) {
                owner.attempts = 0
                owner.canLoadFavourites = false
            } else {
                owner.attempts = 1
                owner.canLoadFavourites = !hasMore
                owner.pendingSongsState.value = songs.distinctBy { it.id }
            }
        } catch (_: Exception) {
        } finally {
            // Runs even when the fetch throws, because exceptions are swallowed and the flags must
            // still be cleared.
            owner.busyState.value = false
            owner.loadingFavourites = false
        }
    }
}
