package app.reaction.type

/**
 * currentIndex is not bounded by posts, so currentPost may be null even when posts is not empty.
 */
data class StoriesUiState(
    val isLoading: Boolean,
    val posts: List<StoryPost>,
    val currentIndex: Int,
    val reactionBurstType: ReactionBurstType?,
    val reactionBurstSeed: Int,
    val errorMessage: String?
) {
    /** The post at [currentIndex], or `null` when the index is out of range. */
    val currentPost: StoryPost?
        get() = posts.getOrNull(currentIndex)
}
