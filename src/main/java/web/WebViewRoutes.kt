package web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.ui6.WebViewState

/**
 * The state of one web page destination, kept for the life of its composition slot (not saved
 * across process death).
 */
@Composable
fun rememberWebViewState(): WebViewState = remember { WebViewState() }

/**
 * True when [url] is an http(s) page that the in-app web view shows. Any other url (tel:, mailto:,
 * intent:, an app scheme...) is not shown: it is handed once to [onOtherUrl] and false is returned.
 */
@Composable
fun canOpenInWebView(url: String, onOtherUrl: (String) -> Unit): Boolean {
    val scheme = remember(url) { url.substringBefore(':', "").lowercase() }
    val isWebPage = scheme == "http" || scheme == "https"
    if (!isWebPage) {
        // Handed over after composition, once per url.
        LaunchedEffect(url) { onOtherUrl(url) }
    }
    return isWebPage
}
