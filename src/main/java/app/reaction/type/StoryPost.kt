package app.reaction.type

/**
 * A single story post.
 *
 * @property id             Post id.
 * @property tutorial       Whether this is a tutorial post.
 * @property header         First text line.
 * @property description    Body text.
 * @property pinned         Pin flag.
 * @property startTime      Start time of the post.
 * @property viewTimeSec    View duration in seconds.
 * @property compressed     Compressed layout flag.
 * @property iconText       Text shown with the icon.
 * @property attachment     Optional attached media.
 * @property cta            Optional call-to-action.
 * @property icon           Optional icon.
 * @property share          Optional share entry.
 * @property reactionCounts Reaction counters of the post, one entry per [ReactionBurstType].
 */
data class StoryPost(
    val id: String,
    val tutorial: Boolean,
    val header: String,
    val description: String,
    val pinned: Boolean,
    val startTime: Long,
    val viewTimeSec: Long,
    val compressed: Boolean,
    val iconText: String,
    val attachment: StoryAttachment?,
    val cta: StoryCta?,
    val icon: StoryIcon?,
    val share: StoryShare?,
    val reactionCounts: List<StoryReactionCount>
)
