/*
 * Tracks a WebView's page lifecycle and network traffic for the screen that owns it. Page start,
 * finish and history updates write the current URL into pageState, switch the loading callback and
 * refresh the back-navigation state. Main-frame load errors and every SSL error are sent to
 * Crashlytics, with the URL and WebView version as custom keys. Most http(s) requests to the base
 * host are fetched again through HttpURLConnection so that extraHeaders can be attached. Non-web
 * schemes are handed to external apps.
 */
package app.ui6

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.permission.WebPermissionManager
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppWebViewClient(
    private val pageState: WebPermissionManager,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val navigationCallback: WebViewState?,
    private val cookieManager: CookieManager,
    private val context: Context,
    private val allowPaymentPaths: Boolean,
    private val baseUrl: String,
    private val extraHeaders: MutableState<MutableMap<String, String>>
) : WebViewClient() {
    /**
     * Keeps the URL and the back state in step with the WebView history; a null view counts as
     * unable to go back.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        pageState.currentUrl = url
        navigationCallback?.setCanGoBack(view?.canGoBack() == true)
        navigationCallback?.errorMessage?.value = url
    }
    override fun onPageFinished(view: WebView, url: String?) {
        pageState.currentUrl = url
        onLoadingChanged(false)
        // Back state is read again here because the finished load may have added a history entry.
        navigationCallback?.setCanGoBack(view.canGoBack())
        // Persist cookies off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            cookieManager.flush()
        }
    }
    /**
     * Paired with onPageFinished and onReceivedError, which both set the loading flag back to
     * false.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        pageState.currentUrl = url
        onLoadingChanged(true)
    }
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        onLoadingChanged(false)
        // Subresource failures, such as a broken image, still clear the loading flag but are not
        // reported.
        if (request?.isForMainFrame == true) {
            val e = Exception("WebViewer: onReceivedError ${error?.errorCode} ${error?.description}")
            val sanitizedUrl = AppScreens.hostAndPath(request.url.toString())
            val customData = mapOf(
                "url" to sanitizedUrl,
                "webview_version" to (WebView.getCurrentWebViewPackage()?.versionName ?: "unknown")
            )
            // Custom keys are set before recordException so that the recorded exception carries
            // them.
            customData.forEach { (key, value) -> FirebaseCrashlytics.getInstance().setCustomKey(key, value) }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        val e = Exception("WebViewer: onReceivedSslError ${error.primaryError}")
        val sanitizedUrl = AppScreens.hostAndPath(error.url)
        val customData = mapOf(
            "url" to sanitizedUrl,
            "webview_version" to (WebView.getCurrentWebViewPackage()?.versionName ?: "unknown")
        )
        customData.forEach { (key, value) -> FirebaseCrashlytics.getInstance().setCustomKey(key, value) }
        FirebaseCrashlytics.getInstance().recordException(e)
        // Every SSL error cancels the load; there is no path that calls proceed().
        handler.cancel()
    }
    /**
     * Returning null lets the WebView load the request itself; a non-null response replaces the
     * network fetch.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): android.webkit.WebResourceResponse? {
        val url = request.url
        val scheme = url.scheme ?: return null
        if (scheme != "http" && scheme != "https") return null
        val isAppHost = url.host?.endsWith(".mainsite.example") == true
        // When allowPaymentPaths is true, every path counts as special, so all requests to the app
        // host skip interception whatever their path.
        val isSpecialPath = url.path?.let {
            it.contains("payment_success") || it.contains("ritual-recommendation")
                    || it.contains("make-your-own-ritual") || it.contains("pitru-dosha-calculator")
        } == true || allowPaymentPaths
        if (isAppHost && isSpecialPath) return null
        val baseHost = Uri.parse(baseUrl).host ?: return null
        val requestHost = url.host ?: return null
        // Hosts must match exactly: with a base host of a.com, a request to cdn.a.com returns
        // null.
        if (requestHost != baseHost) return null
        return try {
            val connection = (URL(url.toString()).openConnection()
                    as? HttpURLConnection ?: return null)
            connection.requestMethod = request.method ?: "GET"
            // Extra headers are applied first, and setRequestProperty replaces earlier values, so
            // a request header with the same name wins.
            extraHeaders.value.forEach { (key, value) ->
                connection.setRequestProperty(key, value)
            }
            request.requestHeaders?.forEach { (key, value) ->
                connection.setRequestProperty(key, value)
            }
            connection.connect()
            // With a content type of "text/html; charset=ISO-8859-1", the MIME type becomes
            // text/html and the encoding ISO-8859-1; with plain "text/html" the encoding is utf-8.
            val mimeType = connection.contentType
                ?.substringBefore(";")?.trim() ?: "application/octet-stream"
            // The charset parameter of Content-Type is used, falling back to utf-8 when the server
            // sends none.
            val encoding = connection.contentType
                ?.substringAfter("charset=", "")?.substringBefore(";")?.trim()?.trim('"')
                ?.takeIf { it.isNotEmpty() } ?: "utf-8"
            val statusCode = connection.responseCode
            val reasonPhrase = connection.responseMessage ?: "OK"
            // HttpURLConnection stores the status line under a null key, which is dropped here;
            // for a header with several values, only the first value is kept.
            val responseHeaders = connection.headerFields
                .mapNotNull { (key, values) -> if (key != null) key to values else null }
                .toMap()
                .mapValues { (_, values) -> values.firstOrNull() ?: "" }
            // For status codes of 400 and above, inputStream throws; the catch then returns null
            // and the WebView fetches the URL on its own.
            val body = connection.inputStream
            android.webkit.WebResourceResponse(
                mimeType,
                encoding,
                statusCode,
                reasonPhrase,
                responseHeaders,
                body
            )
        } catch (e: Exception) {
            // Any failure, including connection errors, falls back to the WebView's own loading.
            null
        }
    }
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        // A URL with no scheme is left to the WebView.
        val scheme = uri.scheme ?: return false
        // 1. A standard web link is loaded by the WebView itself.
        if (scheme == "http" || scheme == "https") {
            return false
        }
        // 2. Any other scheme is handed to an external app.
        return try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // This flag is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true // The URL is handled outside the WebView
        } catch (e: Exception) {
            // No app can handle this scheme; the URL is still consumed.
            true
        }
    }
}
