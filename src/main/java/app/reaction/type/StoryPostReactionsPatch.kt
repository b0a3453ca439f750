package app.reaction.type

/** @property reactions batched per-post reaction deltas. */
data class StoryPostReactionsPatch(
    val reactions: ArrayList<StoryReactionsPatchItem>
)
