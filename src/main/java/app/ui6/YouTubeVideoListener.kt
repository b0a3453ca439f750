/*
 * Loads one video from a start offset when c is called, and passes each position update from a to
 * onSecondChanged. When b reports an error, it opens the video's watch page in the YouTube app if
 * that app resolves, or otherwise in any app that can view the page.
 */
package app.ui6

import android.content.Context
import android.content.Intent
import android.net.Uri
import k40.c_2
import l40.a_2
import o40.g

/**
 * Listener for YouTube player events.
 */
class YouTubeVideoListener(
    private val videoId: String,
    private val startSeconds: Float,
    private val onSecondChanged: (Float) -> Unit,
    private val context: Context
) : a_2() {
    override fun c(youTubePlayer: g) {
        youTubePlayer.loadVideo(videoId, startSeconds)
    }
    override fun a(youTubePlayer: g, second: Float) {
        onSecondChanged(second)
    }
    override fun b(youTubePlayer: g, error: c_2) {
        val appIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.youtube.com/watch?v=$videoId")
        )
        appIntent.setPackage("com.google.android.youtube")
        // resolveActivity returns null when no activity matches the package-restricted intent; the
        // second intent names no package, so the system picks the handler.
        val resolved = context.packageManager.resolveActivity(appIntent, 0)
        if (resolved != null) {
            context.startActivity(appIntent)
        } else {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=$videoId")
                )
            )
        }
    }
}
