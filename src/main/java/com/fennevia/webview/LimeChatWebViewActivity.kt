/*
 * Shows a web page in a WebView with a toolbar and an up arrow that closes the screen. The URL and
 * title come from intent extras, or from query parameters of the intent's data URI. URLs
 * containing "limechat" get a stored conversation id appended. The activity finishes at once when
 * there is no URL or building and loading it throws, and it flushes cookies whenever it pauses.
 */
package com.fennevia.webview

import com.fennevia.v2.language.ui.screen.BaseActivity
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import com.fennevia.R
import webview.LimeChatWebViewClient

class LimeChatWebViewActivity : BaseActivity() {

    /**
     * The process-wide cookie store. It is configured in onCreate and flushed in onPause.
     */
    val cookieManager: CookieManager = CookieManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so edge-to-edge drawing is set up before the window content
        // is created.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_limechat_webview)

        // Toolbar 설정
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Extras take precedence. With no EXTRA_TITLE, a data URI such as "…?title=Help" supplies
        // "Help", and with neither the default toolbar title stays.
        val titleText = intent.getStringExtra(EXTRA_TITLE) ?: intent.data?.getQueryParameter("title")

        val url = intent.getStringExtra(EXTRA_URL) ?: intent.data?.getQueryParameter("url")

        // 제목 설정
        if (titleText != null) {
            supportActionBar?.title = titleText
        }

        // `!!` throws at startup if the layout lacks these views.
        val webView = findViewById<WebView>(R.id.web_view)!!
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!

        // WebView 설정
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // CookieManager 설정
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are allowed only for this WebView instance.
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        webView.webViewClient = LimeChatWebViewClient(progressBar, this, titleText)

        // URL 로드
        if (url != null) {
            try {
                // Matched case-insensitively, so "LimeChat" also qualifies. With conversation
                // "42", "…/limechat?a=1" becomes "…/limechat?a=1&cw_conversation=42". An existing
                // cw_conversation parameter is not replaced; a second one is added.
                val finalUrl = if (url.contains("limechat", ignoreCase = true)) {
                    val prefs = getSharedPreferences("webview_prefs", MODE_PRIVATE)
                    // A stored blank value is treated the same as no value, so nothing is
                    // appended.
                    val conversationId = prefs.getString("cw_conversation", null)?.takeIf { it.isNotBlank() }
                    if (conversationId != null) {
                        val uri = Uri.parse(url)
                        val builder = uri.buildUpon()
                        builder.appendQueryParameter("cw_conversation", conversationId)
                        builder.build().toString()
                    } else {
                        url
                    }
                } else {
                    url
                }
                webView.loadUrl(finalUrl)
            } catch (_: Exception) {
                // Any exception while parsing or loading closes the activity instead of showing a
                // blank page.
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow finishes this activity instead of navigating to a parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // 쿠키 명시적 동기화
        cookieManager.flush()
    }

    companion object {
        /**
         * Keys are namespaced by the full class name so they do not clash with other extras.
         */
        const val EXTRA_URL = "com.fennevia.webview.LimeChatWebViewActivity.EXTRA_URL"
        const val EXTRA_TITLE = "com.fennevia.webview.LimeChatWebViewActivity.EXTRA_TITLE"
    }
}
