/*
 * Handles a value according to variant: variants 0, 1 and 2 take a Boolean, setting primaryState
 * to true on true and storing url in secondaryState on false. Any other variant takes a WebView
 * and loads url with the header map held in primaryState.
 */
package app.ui3

import android.webkit.WebView
import app.compose4.MutableValueState

@Suppress("UNCHECKED_CAST")
class WebViewLoader(
    val url: String,
    val primaryState: MutableValueState<Any?>,
    val secondaryState: MutableValueState<Any?>,
    val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> if (value as Boolean) {
                primaryState.value = true
            } else {
                secondaryState.value = url
            }
            1 -> if (value as Boolean) {
                primaryState.value = true
            } else {
                secondaryState.value = url
            }
            2 -> if (value as Boolean) {
                primaryState.value = true
            } else {
                secondaryState.value = url
            }
            else -> {
                val webView = value as WebView
                // Here the first state holds the request headers and the second a flag
                val headersState = primaryState
                // No request is made until headers are present, nor while the flag in
                // secondaryState is true.
                if ((headersState.value as Map<*, *>).isEmpty()) {
                    return
                }
                if (secondaryState.value as Boolean) {
                    return
                }
                // Loads only into a view with no url yet, so later calls on a view that reports a
                // url do nothing.
                if (webView.url == null) {
                    val headers = headersState.value as Map<String, String>
                    webView.loadUrl(url, headers)
                }
            }
        }
    }
}
