package webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui6.WebViewState
import app.ui6.buildDeviceHeaders
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The page a [WebViewer] shows, as its error reports name it. */
data class WebPageInfo(val url: String, val title: String)

fun webPageInfo(url: String, title: String): WebPageInfo = WebPageInfo(url, title)

/**
 * Screen.WebView: [url] in a WebView with the app's device headers and the given JavaScript
 * interfaces ([jsInterfaces], name -> object; empty for pages without a bridge).
 *
 * The toolbar (back when [showBackButton], and [title]) is drawn unless [fullScreen] (the coins
 * page draws its own). With [webBackStack], back goes back in the page history first and calls
 * [onBack] when there is none; otherwise back always calls [onBack]. [webViewState] comes from the
 * destination's WebViewModel, so the same WebView (and its page) is reused after a configuration
 * change. [allowPaymentPaths] is false for every page the graph opens.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun WebViewer(
    url: String,
    title: String,
    showBackButton: Boolean,
    fullScreen: Boolean,
    webBackStack: Boolean,
    allowPaymentPaths: Boolean,
    onBack: () -> Unit,
    jsInterfaces: Map<String, Any>,
    webViewState: WebViewState,
    pageInfo: WebPageInfo,
) {
    val context = LocalContext.current
    val headers = buildDeviceHeaders(context)
    @Suppress("UNCHECKED_CAST")
    val canGoBack = webViewState.canGoBack as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    val errorMessage = webViewState.errorMessage as MutableState<Any?>
    val handleBack: () -> Unit = {
        val webView = webViewState.webView
        if (webBackStack && canGoBack.value == true && webView != null) webView.goBack() else onBack()
    }
    BackHandler(true) { handleBack() }
    // The device headers are produced after the first frame; the page is loaded again with them
    // once, when they arrive (a page restored from the view model keeps what it shows).
    val loadedWithHeaders = remember { booleanArrayOf(false) }
    LaunchedEffect(headers) {
        val webView = webViewState.webView
        if (headers.isNotEmpty() && !loadedWithHeaders[0] && webView != null && webViewState.savedState == null) {
            loadedWithHeaders[0] = true
            webView.loadUrl(url, headers)
        }
    }

    Column(Modifier.fillMaxSize().statusBarsPadding().testTag("web_viewer_screen")) {
        if (!fullScreen) {
            Row(
                Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showBackButton) {
                    IconButton(onClick = handleBack, modifier = Modifier.testTag("web_viewer_back")) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                    }
                }
                Text(title, modifier = Modifier.weight(1f).padding(start = 12.dp).testTag("web_viewer_title"), maxLines = 1)
            }
            HorizontalDivider()
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            AndroidView(
                factory = { ctx ->
                    // A WebView kept by the view model is moved into this composition as it is.
                    webViewState.webView?.also {
                        (it.parent as? ViewGroup)?.removeView(it)
                        loadedWithHeaders[0] = true
                    }
                        ?: WebView(ctx).apply {
                            // The new WebView's settings, as the first commit's WebView factory
                            // (the decompiled app/ui6/NavigationLambda case 0) makes them.
                            setBackgroundColor(Color.WHITE)
                            val cookieManager = CookieManager.getInstance()
                            cookieManager.setAcceptCookie(true)
                            cookieManager.setAcceptThirdPartyCookies(this, true)
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            settings.loadWithOverviewMode = true
                            settings.useWideViewPort = true
                            settings.setSupportZoom(true)
                            settings.builtInZoomControls = true
                            settings.displayZoomControls = false
                            settings.cacheMode = WebSettings.LOAD_DEFAULT
                            settings.userAgentString = "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) " + "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.6099.230 Mobile Safari/537.36"
                            jsInterfaces.forEach { (name, bridge) -> addJavascriptInterface(bridge, name) }
                            webViewClient = object : WebViewClient() {
                                override fun onPageStarted(view: WebView, pageUrl: String?, favicon: Bitmap?) {
                                    webViewState.setLoading(true)
                                    errorMessage.value = null
                                }

                                override fun onPageFinished(view: WebView, pageUrl: String?) {
                                    webViewState.setLoading(false)
                                    canGoBack.value = view.canGoBack()
                                    if (pageUrl != null) webViewState.onUrlChange.invoke(pageUrl)
                                }

                                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                                    webViewState.setLoading(false)
                                    // Only main-frame failures are reported, with host and path
                                    // of the page (no query).
                                    if (request.isForMainFrame) {
                                        errorMessage.value = error.description?.toString()
                                        val page = Uri.parse(pageInfo.url)
                                        val crashlytics = FirebaseCrashlytics.getInstance()
                                        crashlytics.setCustomKey("url", "${page.host}${page.path ?: ""}")
                                        crashlytics.setCustomKey("title", pageInfo.title)
                                        crashlytics.recordException(Exception("WebViewer: onReceivedError ${error.errorCode} ${error.description}"))
                                    }
                                }
                            }
                            webViewState.webView = this
                            if (headers.isNotEmpty()) loadedWithHeaders[0] = true
                            loadUrl(url, headers)
                        }
                },
                modifier = Modifier.fillMaxSize().testTag("web_viewer"),
            )
            if (webViewState.isLoading.value == true) {
                CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("web_viewer_loader"))
            }
        }
    }
}
