/*
 * When a page finishes loading, hides the progress bar and flushes cookies. For URLs containing
 * "limechat", it stores window.authToken through ConversationCookieCallback. It shows the page
 * title only when no initial title was supplied.
 */
package webview

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.fennevia.webview.LimeChatWebViewActivity

class LimeChatWebViewClient(
    private val progressBar: ProgressBar,
    private val activity: LimeChatWebViewActivity,
    private val initialTitle: String?,
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE

        // Writes in-memory cookies to persistent storage.
        activity.cookieManager.flush()
        if (url.contains("limechat", ignoreCase = true)) {

            view.evaluateJavascript(
                "javascript:(function() { " +
                    "  return window.authToken ? window.authToken : 'null';" +
                    "})()",
                ConversationCookieCallback(activity),
            )
        }
        // A supplied initial title is left in place.
        if (initialTitle == null) {
            activity.supportActionBar?.title = view.title
        }
    }
}
