/*
 * Takes the result of a JavaScript evaluation and, when it holds a real value, stores it with
 * quotes removed under "cw_conversation" in private preferences.
 */
package webview

import android.content.Context
import android.webkit.ValueCallback
import androidx.core.content.edit
import com.fennevia.webview.LimeChatWebViewActivity

class ConversationCookieCallback(private val activity: LimeChatWebViewActivity) :
    ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // evaluateJavascript delivers a JSON-encoded result, so the script's 'null' string arrives
        // quoted; all three forms are skipped.
        if (value != null && value != "null" && value != "\"null\"") {
            // For example, "\"abc\"" is stored as abc.
            val authToken = value.replace("\"", "")
            val sharedPreferences =
                activity.getSharedPreferences("webview_prefs", Context.MODE_PRIVATE)
            sharedPreferences.edit { putString("cw_conversation", authToken) }
        }
    }
}
