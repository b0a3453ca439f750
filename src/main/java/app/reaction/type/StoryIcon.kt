package app.reaction.type

/**
 * Icon of a story post.
 *
 * @property type Icon kind.
 * @property url  Location of the icon.
 */
data class StoryIcon(
    val type: String,
    val url: String
)
