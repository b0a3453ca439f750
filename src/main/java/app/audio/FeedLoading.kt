package app.audio

/**
 * The stories feed while its fetch runs; the state StoriesViewModel starts in.
 */
data object FeedLoading : FeedState {
    override fun toString(): String = "Loading"
}
