/*
 * Shows a web page and keeps [webViewState] in step with it. The WebViewClient's page-start and
 * page-finish callbacks write the loading flag and the can-go-back flag, and report each finished
 * URL through onUrlChange. The loading flag drives the spinner, and the can-go-back flag decides
 * whether back steps through the page history or leaves the screen. The WebView is stored in the
 * state before its first load, so the back handler can reach it.
 */
package app.pages

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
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
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui6.WebViewState

/**
 * Screen.PublicWebView: an http(s) page in a WebView, with an optional toolbar (back, [title] and,
 * when [shareContent] is given, a share button that sends it as plain text). Back goes back in the
 * page history first and calls [onBack] when there is none. [webViewState] holds the WebView, its
 * loading and can-go-back flags.
 */
@Composable
fun PublicWebViewRoute(
    url: String,
    title: String,
    showToolbar: Boolean,
    onBack: () -> Unit,
    headers: Map<String, String>,
    webViewState: WebViewState,
    shareContent: String?,
) {
    val context = LocalContext.current
    // The handler below writes this flag from onPageFinished, so it is read as writable state.
    @Suppress("UNCHECKED_CAST")
    val canGoBack = webViewState.canGoBack as MutableState<Any?>
    // Only an exact true goes back in the page history. Null, false or a missing WebView all fall
    // through to onBack.
    val handleBack: () -> Unit = {
        val webView = webViewState.webView
        if (canGoBack.value == true && webView != null) webView.goBack() else onBack()
    }
    // Always enabled, so every system back press passes through handleBack instead of popping the
    // route directly.
    BackHandler(true) { handleBack() }

    Column(Modifier.fillMaxSize().statusBarsPadding().testTag("public_web_view_screen")) {
        if (showToolbar) {
            Row(
                Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = handleBack, modifier = Modifier.testTag("public_web_view_back")) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                }
                Text(title, modifier = Modifier.weight(1f).testTag("public_web_view_title"), maxLines = 1)
                // A null shareContent hides the share button.
                if (shareContent != null) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the composition's
                    // context is not an Activity.
                    IconButton(
                        onClick = {
                            val send = Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, shareContent)
                            context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        },
                        modifier = Modifier.testTag("public_web_view_share"),
                    ) {
                        Icon(Icons.Filled.Share, "Share")
                    }
                }
            }
            HorizontalDivider()
        }
        // Weight 1 gives the page all the height left after the toolbar and divider, or the full
        // column when there is no toolbar.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            AndroidView(
                factory = { ctx ->
                    WebView(ctx).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        // Only start and finish are overridden, so every other navigation decision
                        // stays with the default client.
                        webViewClient = object : WebViewClient() {
                            override fun onPageStarted(view: WebView, pageUrl: String?, favicon: Bitmap?) {
                                webViewState.setLoading(true)
                            }

                            override fun onPageFinished(view: WebView, pageUrl: String?) {
                                webViewState.setLoading(false)
                                // Refreshed only when a load finishes, so until the first page
                                // finishes the flag keeps whatever value the state started with.
                                canGoBack.value = view.canGoBack()
                                // A finished load with a null URL is not reported.
                                if (pageUrl != null) webViewState.onUrlChange.invoke(pageUrl)
                            }
                        }
                        // Set before loadUrl, so handleBack can reach the view as soon as any page
                        // exists.
                        webViewState.webView = this
                        // The factory runs once per view, so the page is loaded once.
                        loadUrl(url, headers)
                    }
                },
                modifier = Modifier.fillMaxSize().testTag("public_web_view"),
            )
            // Drawn over the page in the same Box, and only while the flag holds true.
            if (webViewState.isLoading.value == true) {
                CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("public_web_view_loader"))
            }
        }
    }
}
