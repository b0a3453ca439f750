package app.webbridge

import app.analytics7.ThreadLocalSupplier
import app.dispatch7.DispatchFunction
import app.preferences.TokenManager
import android.webkit.JavascriptInterface
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class AppJsBridge(
    private val tokenManager: TokenManager,
    private val languageProvider: ThreadLocalSupplier,
    private val versionCode: Int,
    private val experimentValueProvider: DispatchFunction
) {

    // Blocks the JS bridge thread until the stored token has been read
    @JavascriptInterface
    fun getAccessToken(): String {
        val accessToken = runBlocking {
            tokenManager.data.first()?.get(KEY_ACCESS_TOKEN).orEmpty()
        }
        return "{\"access_token\": \"$accessToken\", \"app_version\": $versionCode}"
    }

    @JavascriptInterface
    fun getVersionCode(): String = versionCode.toString()

    @JavascriptInterface
    fun getSelectedLanguage(): String = languageProvider()

    @JavascriptInterface
    fun getExperimentValue(code: String): String {
        return runCatching { experimentValueProvider(code) }.getOrDefault("")
    }

    companion object {
        private val KEY_ACCESS_TOKEN = TokenManager.phoneNumberKey
    }
}
