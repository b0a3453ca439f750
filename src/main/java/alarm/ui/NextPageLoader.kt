/*
 * Fetches the next page for one of two owner lists. Kind 0 adds to the saved songs in
 * favouritesState and uses phase as its page counter. Any other kind adds to pendingSongsState and
 * uses attempts. Each path advances its counter only after a fetch returns, drops songs whose ids
 * are already present, and puts the new ones before the existing list. Failures are swallowed and
 * only clear the loading flags.
 */
package alarm.ui

import app.inapp.support.CommonHelpers

class NextPageLoader(
    kind: Int,
    owner: FavouritesViewModel
) {
    private val kind = kind
    private val owner = owner

    suspend fun load() {
        when (kind) {
            0 -> loadSavedPage()
            else -> loadFavouritesPage()
        }
    }

    private suspend fun loadSavedPage() {
        val favouritesState = owner.favouritesState
        try {
            val nextPage = owner.phase + 1
            val (songs, hasMore) = owner.repository.fetchSongPage(page = nextPage)
            // Set only after the fetch returns, so a failed call asks for the same page next time.
            owner.phase = nextPage
            owner.canLoadSaved = hasMore

            val existingIds: Set<String> = favouritesState.value.map { it.songId }.toSet()
            // For example, existing ids {a, b} and fetched songs a, c leave only c, which goes
            // before the current list.
            val newSongs = songs.filter { it.songId !in existingIds }

            owner.loadingSaved = false
            favouritesState.value = newSongs + favouritesState.value
        } catch (_: Exception) {
            owner.loadingSaved = false
        }
    }

    private suspend fun loadFavouritesPage() {
        val pendingSongsState = owner.pendingSongsState
        val busyState = owner.busyState
        CommonHelpers.notifyWithFlag(owner.attempts == 0, busyState, null)

        try {
            val nextPage = owner.attempts + 1
            val (songs, hasMore) = owner.musicRepository.fetchTracksPage(page = nextPage)

            if (songs.isNotEmpty()) {
                owner.attempts = nextPage
                owner.canLoadFavourites = !hasMore

                val existingIds: Set<String> = pendingSongsState.value.map { it.id }.toSet()
                val freshSongs = songs.filter { it.id !in existingIds }

                // Leaves the state untouched when every fetched id is a duplicate.
                if (freshSongs.isNotEmpty()) {
                    pendingSongsState.value = freshSongs + pendingSongsState.value
                }
            } else {
                owner.canLoadFavourites = false
            }
        } catch (_: Exception) {
        } finally {
            busyState.value = false
            owner.loadingFavourites = false
        }
    }
}
