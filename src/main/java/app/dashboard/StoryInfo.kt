/*
 * Display model for a line of story text with an optional icon URL.
 */
package app.dashboard

data class StoryInfo(
    val text: String,
    val iconUrl: String?
)
