package player

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The YouTube video [videoId] in YouTube's embedded (iframe) player, in a WebView, starting at
 * [startSeconds] and playing on its own. The page reports the playing second once a second to
 * [onCurrentSecond], so a recreated player can start where this one was; a video the player can't
 * play opens in the YouTube app or a browser.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun EmbeddedYouTubePlayer(
    videoId: String,
    modifier: Modifier,
    startSeconds: Float,
    onCurrentSecond: (Float) -> Unit,
) {
    val latestOnSecond = rememberUpdatedState(onCurrentSecond)
    // The start second is read once per video, so saving the current second does not reload it.
    val start = remember(videoId) { startSeconds.toInt() }
    val html = remember(videoId, start) {
        """
        <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width, initial-scale=1">
        <style>html,body{margin:0;padding:0;height:100%;background:#000}#player{width:100%;height:100%}</style>
        </head><body><div id="player"></div>
        <script src="https://www.youtube.com/iframe_api"></script>
        <script>
        var player;
        function onYouTubeIframeAPIReady() {
          player = new YT.Player('player', {
            videoId: '$videoId',
            playerVars: { autoplay: 1, playsinline: 1, start: $start, rel: 0 },
            events: { onReady: function(e) { e.target.playVideo(); }, onError: function(e) { YouTubeBridge.onError(); } }
          });
          setInterval(function() {
            if (player && player.getCurrentTime) YouTubeBridge.onSecond(player.getCurrentTime());
          }, 1000);
        }
        </script></body></html>
        """.trimIndent()
    }
    key(videoId) { AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                webChromeClient = WebChromeClient()
                addJavascriptInterface(object {
                    @JavascriptInterface
                    fun onSecond(second: Float) {
                        post { latestOnSecond.value(second) }
                    }

                    // A video the player can't play opens in the YouTube app, or in a browser
                    // when that app isn't there (app.ui6.YouTubeVideoListener's onError).
                    @JavascriptInterface
                    fun onError() {
                        post {
                            val link = Uri.parse("https://www.youtube.com/watch?v=$videoId")
                            val appIntent = Intent(Intent.ACTION_VIEW, link).setPackage("com.google.android.youtube")
                            if (context.packageManager.resolveActivity(appIntent, 0) != null) {
                                context.startActivity(appIntent)
                            } else {
                                context.startActivity(Intent(Intent.ACTION_VIEW, link))
                            }
                        }
                    }
                }, "YouTubeBridge")
                loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null)
            }
        },
        modifier = modifier,
        onRelease = { it.destroy() },
    ) }
}
