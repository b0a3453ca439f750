package app.reaction.type

/** @property count change of the post's reaction counter for [type]. */
data class StoryReactionDelta(
    val type: ReactionBurstType,
    val count: Int
)
