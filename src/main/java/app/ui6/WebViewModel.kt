/*
 * Owns one WebViewState per screen and destroys its WebView and saved state when cleared.
 */
package app.ui6

import androidx.lifecycle.ViewModel

class WebViewModel : ViewModel() {
    public val navigator: WebViewState

    public override fun onCleared() {
        super.onCleared()
        navigator.webView?.destroy()
        navigator.webView = null
        navigator.savedState = null
    }

    init {
        navigator = WebViewState()
    }
}
