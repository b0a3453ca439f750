/*
 * Shared story labels; the JSON key swipe_hint maps to swipeHint, which is null when absent.
 */
package app.dashboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoriesLabelsDto(@SerialName("swipe_hint") val swipeHint: StoryTextDto? = null)
