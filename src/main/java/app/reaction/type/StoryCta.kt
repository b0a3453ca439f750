package app.reaction.type

/**
 * Call-to-action of a story post.
 *
 * @property text       Button label.
 * @property deeplink   Target of the call-to-action.
 * @property isExternal Whether [deeplink] points outside the app.
 */
data class StoryCta(
    val text: String,
    val deeplink: String,
    val isExternal: Boolean
)
