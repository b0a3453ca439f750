/*
 * Runs a script in the given WebView and ignores any result it returns.
 */
package app.ui6

import android.webkit.WebView

class JsEvaluator(private val webView: WebView) : (String) -> Unit {
    override fun invoke(script: String) {
        webView.evaluateJavascript(script, null)
    }
}
