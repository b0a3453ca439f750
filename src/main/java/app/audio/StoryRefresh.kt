package app.audio

/**
 * A shown month page is being fetched again for [query] (the month asked for; null is the
 * current month); the page stays on screen meanwhile.
 */
data class StoryRefresh(val query: String?) : AudioPolicyBase() {
    override fun toString(): String = "Refreshing(query=$query)"
}
