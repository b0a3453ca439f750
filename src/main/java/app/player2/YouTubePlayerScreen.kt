package app.player2

import androidx.compose.runtime.Composable
import video.VideoPlayerScreens

/**
 * Screen.PujaYouTubePlayer: the YouTube video [videoId] (an id or a YouTube link) with [title]
 * ("" when absent), starting at [timeline] (seconds or a clock time, as the video route reads it).
 */
@Composable
fun YouTubePlayerScreen(videoId: String, title: String?, timeline: String?, onBack: () -> Unit) {
    youTubePlayerScreen(videoId, title.orEmpty(), VideoPlayerScreens.timelineSeconds(timeline), onBack)
}
