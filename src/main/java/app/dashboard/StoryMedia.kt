/*
 * One story media asset, flagged as video or not, with an optional thumbnail URL.
 */
package app.dashboard

data class StoryMedia(
    val url: String,
    val isVideo: Boolean,
    val thumbnailUrl: String?
)
