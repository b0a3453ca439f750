package app.payment.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

class UpiWebViewClient(
    private val progressBar: ProgressBar,
    private val context: Context,
    private val successUrl: String?,
    private val onSuccess: () -> Unit
) : WebViewClient() {

    /**
     * Decides whether the given URL should be intercepted.
     * Returns false only for plain http(s) links that the WebView loads itself, true otherwise.
     */
    fun handleUrl(context: Context, url: String): Boolean {
        if (successUrl != null) {
            // Checked before any scheme handling, so a success URL is always consumed and never
            // loaded, even if it is http(s).
            if (isSuccessUrl(url, successUrl)) {
                onSuccess.invoke()
                return true
            }
        }
        // UPI scheme handling
        if (!url.contains("upi://pay") && !url.contains("tez://upi/pay") && !url.contains("phonepe://pay")) {
            // Not a UPI scheme – let WebView handle it (http/https)
            val scheme = Uri.parse(url).scheme
            // An unparseable or scheme-less URL falls through to the WebView like http(s).
            if (scheme == null || scheme == "http" || scheme == "https") return false
            // Other schemes (e.g., custom) – try launching via Intent
            return try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                // Returns true even when no app handles the scheme, so the WebView never tries to
                // load it.
                true
            }
        } else {
            // UPI-specific deep link
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Launches only if some app resolves the intent; either way the URL is consumed.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            } catch (_: Exception) { /* Failed to launch app */ }
            return true
        }
    }

    private fun isSuccessUrl(url: String, expected: String): Boolean {
        val target = Uri.parse(expected)
        val actual = Uri.parse(url)
        if (target.isAbsolute && target.host != null) {
            return actual.scheme.equals(target.scheme, ignoreCase = true) &&
                actual.host.equals(target.host, ignoreCase = true) &&
                actual.port == target.port &&
                (actual.path ?: "").startsWith(target.path ?: "")
        }
        // Otherwise drop fragment and query, then do a substring match on what remains.
        val location = url.substringBefore('#').substringBefore('?')
        return location.contains(expected)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return handleUrl(context, url)
    }

    /**
     * Covers the older string-based callback so both paths share one decision.
     */
    override fun shouldOverrideUrlLoading(view: WebView, loadingUrl: String): Boolean =
        handleUrl(this.context, loadingUrl)

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // ✅ Hide progress bar when page load finishes
        progressBar.visibility = View.GONE

        // ✅ Flush cookies to persist the session
        CookieManager.getInstance().flush()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // ✅ Show progress bar when page starts loading
        progressBar.visibility = View.VISIBLE
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // ✅ Hide progress bar if load fails
        progressBar.visibility = View.GONE
    }
}
