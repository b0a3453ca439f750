/*
 * Runs one of three suspend branches, chosen by kind, against the owner's
 * astroSuggestionsRepository and suggestionsState. Kind 0 hands the repository session to a
 * FilterIdCollector for filterId. Kind 1 fetches a page with a null argument and writes the state
 * only when shouldRedirect approves. Any other kind does the same, except that a null fetch skips
 * shouldRedirect. In that case, if the session still equals filterId, ButtonPayload is swapped for
 * DorreTroController.
 */
package app.flow2

class PlaylistCollector(
    private val owner: PujaViewModel,
    private val filterId: Int,
    private val kind: Int,
) {

    suspend fun run() {
        when (kind) {
            0 -> {
                val c = owner
                // Suspends for as long as the collection of session runs, so run returns only when
                // that collection ends.
                c.astroSuggestionsRepository.session.collect(
                    FilterIdCollector(collectorFor(c, 1), filterId, 1),
                )
            }
            1 -> {
                val c = owner
                val g = c.astroSuggestionsRepository.fetchSuggestionsPage(null)
                // A page counts only if l1CardCount is positive and cards is non-empty. For
                // example, l1CardCount 0 with three cards gives m = null.
                val m = g?.takeIf { it.section.l1CardCount > 0 && it.section.cards.isNotEmpty() }
                // State is written only when shouldRedirect agrees; a null m yields
                // DorreTroController instead of a loaded section.
                if (c.astroSuggestionsRepository.shouldRedirect(filterId, m)) {
                    c.suggestionsState.value =
                        if (m != null) LoadedState(m.section) else DorreTroController
                }
            }
            else -> {
                val c = owner
                val x = c.suggestionsState
                val g = c.astroSuggestionsRepository.fetchSuggestionsPage(null)
                if (g == null) {
                    // Only touches the state when the session still matches this collector's
                    // filterId.
                    if (c.astroSuggestionsRepository.session.value == filterId) {
                        // Atomically swap ButtonPayload for DorreTroController; other states stay
                        while (true) {
                            val o = x.value
                            val n = if (o == ButtonPayload) DorreTroController else o
                            // If another writer changed the value between the read and the set,
                            // the loop re-reads and retries. A state other than ButtonPayload is
                            // written back unchanged.
                            if (x.compareAndSet(o, n)) break
                        }
                    }
                } else {
                    val m = g.takeIf { it.section.l1CardCount > 0 && it.section.cards.isNotEmpty() }
                    if (c.astroSuggestionsRepository.shouldRedirect(filterId, m)) {
                        c.suggestionsState.value =
                            if (m != null) LoadedState(m.section) else DorreTroController
                    }
                }
            }
        }
    }
}
