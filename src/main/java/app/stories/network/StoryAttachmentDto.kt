/*
 * Attachment with an optional type and a url defaulting to empty.
 */
package app.stories.network

import kotlinx.serialization.Serializable

@Serializable(with = StoryAttachmentDtoSerializer::class)
data class StoryAttachmentDto(val type: String? = null, val url: String = "")
