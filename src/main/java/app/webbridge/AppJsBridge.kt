/*
 * Exposes values to page JavaScript: a JSON string pairing the stored token with the version code,
 * the version alone, the language and experiment values by code. Providers run on every call.
 */
package app.webbridge

import app.preferences.TokenManager
import android.webkit.JavascriptInterface
import kotlinx.coroutines.runBlocking

class AppJsBridge(
    private val tokenManager: TokenManager,
    private val languageProvider: () -> String,
    private val versionCode: Int,
    private val experimentValueProvider: (String) -> String
) {

    // Blocks the JS bridge thread until the stored token has been read
    @JavascriptInterface
    fun getAccessToken(): String {
        val accessToken = runBlocking {
            tokenManager.getAccessToken().orEmpty()
        }
        // A missing token becomes an empty string, so access_token is always present.
        return "{\"access_token\": \"$accessToken\", \"app_version\": $versionCode}"
    }

    @JavascriptInterface
    fun getVersionCode(): String = versionCode.toString()

    @JavascriptInterface
    fun getSelectedLanguage(): String = languageProvider()

    @JavascriptInterface
    fun getExperimentValue(code: String): String {
        // Provider errors become an empty string.
        return runCatching { experimentValueProvider(code) }.getOrDefault("")
    }
}
