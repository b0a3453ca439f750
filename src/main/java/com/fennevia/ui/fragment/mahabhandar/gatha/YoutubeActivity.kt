package com.fennevia.ui.fragment.mahabhandar.gatha

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays one YouTube video full screen in the app. Callers put the video under "url" (a
 * youtube.com / youtu.be link, or the bare video id) and the opening screen under "source".
 */
class YoutubeActivity : AppCompatActivity() {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoId = videoIdOf(intent.getStringExtra("url"))
        if (videoId.isNullOrEmpty()) {
            // Nothing to play: the screen closes at once.
            finish()
            return
        }
        val view = WebView(this)
        view.settings.javaScriptEnabled = true
        view.settings.mediaPlaybackRequiresUserGesture = false
        view.webViewClient = WebViewClient()
        view.webChromeClient = WebChromeClient()
        setContentView(view)
        webView = view
        view.loadUrl("https://www.youtube.com/embed/$videoId?autoplay=1&playsinline=0")
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    companion object {
        /**
         * "https://www.youtube.com/watch?v=ID", "https://youtu.be/ID", ".../embed/ID",
         * ".../shorts/ID" and a bare "ID" all give ID; null or blank gives null.
         */
        fun videoIdOf(url: String?): String? {
            if (url.isNullOrBlank()) return null
            val value = url.trim()
            if (!value.contains("/")) return value
            val uri = Uri.parse(value)
            uri.getQueryParameter("v")?.takeIf { it.isNotEmpty() }?.let { return it }
            val segments = uri.pathSegments
            if (uri.host?.endsWith("youtu.be") == true) return segments.firstOrNull()
            val marker = segments.indexOfFirst { it == "embed" || it == "shorts" || it == "live" || it == "v" }
            if (marker >= 0) return segments.getOrNull(marker + 1)
            return segments.lastOrNull()
        }
    }
}
