package app.webbridge

import android.net.Uri
import android.webkit.JavascriptInterface

/**
 * Handler for all media-related operations (video, audio, mantras)
 *
 * @param onNavigate Deeplink navigation callback
 */
class MediaBridge(
        private val onNavigate: (String) -> Unit
) {
    /**
     * Opens video player with given URL
     */
    @JavascriptInterface
    fun openVideoPlayer(url: String) {
        if (url.isBlank()) return
        val encoded = Uri.encode(url)
        onNavigate("sampleapp://open/video?url=$encoded&title=&subtitle=")
    }

    /**
     * Navigates to the given mantra deeplink
     */
    @JavascriptInterface
    fun playMantra(deeplink: String) {
        if (deeplink.isBlank()) return
        onNavigate(deeplink)
    }

    /**
     * Plays song from various sources
     * - If deeplink is provided, uses it directly
     * - If only audioId is provided, constructs a music player deeplink
     * - newGodId and fallbackUrl are not used
     */
    @JavascriptInterface
    fun playSongGeneric(
            audioId: String,
            @Suppress("UNUSED_PARAMETER") newGodId: String,
            deeplink: String,
            @Suppress("UNUSED_PARAMETER") fallbackUrl: String?
    ) {
        val link =
                deeplink.ifBlank {
                    if (audioId.isBlank()) return
                    // Construct music player deeplink from audioId
                    val encodedId = Uri.encode(audioId)
                    "sampleapp://open/music/player?song_id=$encodedId"
                }
        onNavigate(link)
    }
}
