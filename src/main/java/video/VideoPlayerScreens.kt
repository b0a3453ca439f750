package video

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.player2.VideoContent

/**
 * The graph's video screens (Screen.PujaVideoPlayer): [videoPlayerScreen] takes the route's
 * arguments as they are and opens app.player2's player with them.
 */
object VideoPlayerScreens {
    /**
     * [url] with [title] and [subtitle] over the controls ("" when absent), starting at [timeline]
     * (see [timelineSeconds]). [aspectRatio] is handed on; the player fills the screen.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun videoPlayerScreen(
        url: String,
        title: String?,
        subtitle: String?,
        aspectRatio: Float,
        timeline: String?,
        onBack: () -> Unit,
        content: VideoContent,
    ) {
        app.player2.videoPlayerScreen(
            url,
            title.orEmpty(),
            subtitle.orEmpty(),
            aspectRatio,
            timelineSeconds(timeline),
            onBack,
            content,
        )
    }

    /**
     * A route's start point in whole seconds: plain seconds ("90", "90.5") or a clock time
     * ("1:30", "1:02:03"); 0 when absent or unreadable.
     */
    fun timelineSeconds(timeline: String?): Int {
        val value = timeline?.trim().orEmpty()
        if (value.isEmpty()) return 0
        value.toDoubleOrNull()?.let { return it.toInt().coerceAtLeast(0) }
        val parts = value.split(':').map { it.trim().toIntOrNull() ?: return 0 }
        return parts.fold(0) { total, part -> total * 60 + part }.coerceAtLeast(0)
    }
}
