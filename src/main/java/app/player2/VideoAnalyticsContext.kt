/*
 * Groups the video URL, deeplink and current and previous screen names into one value with
 * data-class equality and copy.
 */
package app.player2

data class VideoAnalyticsContext(
    val videoUrl: String,
    val deeplink: String,
    val currentScreen: String,
    val previousScreen: String
)
