/*
 * Records a weakly held web view with its index, timestamp and focus flag.
 */
package app.webview

import java.lang.ref.WeakReference

class WebViewRef(
    val webView: WeakReference<*>,
    val index: Int,
    val timestamp: Long,
    val hasFocus: Boolean
) {
    /**
     * Starts false.
     */
    var isLoaded: Boolean = false
}
