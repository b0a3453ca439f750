package app.reaction.type

/**
 * One per-post reaction delta inside a batched patch.
 *
 * @property id             Target post id.
 * @property reactionCounts One delta per reaction kind.
 */
data class StoryReactionsPatchItem(
    val id: String,
    val reactionCounts: ArrayList<StoryReactionDelta>
)
