package app.reaction.type

/**
 * Share entry of a story post.
 *
 * @property ctaText   Label drawn on the share row.
 * @property deeplink  Target of the share entry.
 * @property iconUrl   Icon shown next to [ctaText].
 * @property shareText Optional text to share.
 */
data class StoryShare(
    val ctaText: String,
    val deeplink: String,
    val iconUrl: String,
    val shareText: String?
)
