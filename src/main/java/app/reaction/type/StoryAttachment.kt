package app.reaction.type

/**
 * Media attached to a story post.
 *
 * @property type Media kind of the attachment.
 * @property url  Location of the attachment media.
 */
data class StoryAttachment(
    val type: MediaType,
    val url: String
)
