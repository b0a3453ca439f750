/*
 * Once an earlier evaluation returns, ignores its result and runs startScript in the same WebView,
 * discarding that output.
 */
package app.webview.bridge

import android.webkit.ValueCallback
import android.webkit.WebView

class ScriptEvaluatorCallback(private val webView: WebView, private val startScript: String) : ValueCallback<String> {
    override fun onReceiveValue(result: String?) {
        webView.evaluateJavascript(startScript, null)
    }
}
