/*
 * Decoded stories list with optional labels; missing keys decode to an empty list or null.
 */
package app.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class StoriesData(val stories: List<StoryDto> = emptyList(), val labels: StoriesLabelsDto? = null)
