package app.reaction.type

/**
 * Reaction counter on a post.
 *
 * @property type  Reaction kind this [count] belongs to.
 * @property count Number of reactions of this [type].
 */
data class StoryReactionCount(
    val type: ReactionBurstType,
    val count: Int
)
