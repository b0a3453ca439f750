/*
 * One story entry decoded from JSON; the story_type and duration_ms keys map to camelCase
 * properties, and every absent key falls back to its default.
 */
package app.dashboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoryDto(
    @SerialName("story_type")
    val storyType: String = "",
    @SerialName("duration_ms")
    val durationMs: Long? = null,
    val title: StoryTextDto? = null,
    val subtitle: StoryTextDto? = null,
    val tag: StoryTagDto? = null,
    val payload: StoryPayloadDto? = null,
    val footer: StoryFooterDto? = null
)
