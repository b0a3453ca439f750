/*
 * Hosts an external payment page in a WebView and turns its outcome into callbacks. Navigating to
 * the callback URL calls onSuccess, and the system back key calls onCancel.
 */
package paymentui

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** XPay's payment page; loading the callback URL ends the page's part (onSuccess), back cancels it. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun xpayWebView(paymentUrl: String, callbackUrl: String?, onSuccess: () -> Unit, onCancel: () -> Unit, modifier: Modifier = Modifier) {
    BackHandler(onBack = onCancel)
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: android.webkit.WebResourceRequest): Boolean {
                        val target = request.url.toString()
                        // The prefix match lets the callback URL carry query parameters. A null or
                        // blank callbackUrl never matches, so the page navigates freely.
                        if (!callbackUrl.isNullOrBlank() && target.startsWith(callbackUrl)) {
                            onSuccess()
                            // Returning true keeps the WebView from loading the callback URL.
                            // Returning false lets every other URL load as usual.
                            return true
                        }
                        return false
                    }
                }
                // This runs only in the factory, so a later change to paymentUrl does not reload
                // the page.
                loadUrl(paymentUrl)
            }
        },
        onRelease = { it.destroy() },
    )
}
