package app.ui6

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.permission.WebPermissionManager
import app.permission.hostFor
import androidx.core.app.NotificationManagerCompat
import app.util2.AppHelpers
import com.fennevia.webview.LimeChatWebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Screen helpers that need no Context argument; they read the process Application that
 * MainApplication.onCreate sets in AppHelpers.
 */
object AppScreens {
    /** Whether the app may post notifications; false before the Application is set. */
    fun areNotificationsEnabled(): Boolean {
        val application = AppHelpers.application ?: return false
        return NotificationManagerCompat.from(application).areNotificationsEnabled()
    }

    /** Counts [key] once more in the app's own counts (kept across runs) and gives the new count; 0 before the Application is set. */
    fun incrementCount(key: String): Int {
        val prefs = AppHelpers.application?.getSharedPreferences("app_counts", Context.MODE_PRIVATE) ?: return 0
        val count = prefs.getInt(key, 0) + 1
        prefs.edit().putInt(key, count).apply()
        return count
    }

    /** Opens [url] in the chat web view activity; does nothing before the Application is set. */
    fun openWebViewActivity(url: String, title: String) {
        val application = AppHelpers.application ?: return
        application.startActivity(
            Intent(application, LimeChatWebViewActivity::class.java).apply {
                putExtra(LimeChatWebViewActivity.EXTRA_URL, url)
                putExtra(LimeChatWebViewActivity.EXTRA_TITLE, title)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    /**
     * The city at the given coordinates (the address's locality, else its district), from the
     * platform geocoder; null before the Application is set, without a geocoder or a match.
     */
    @Suppress("DEPRECATION")
    suspend fun reverseGeocodeCity(latitude: Double, longitude: Double): String? {
        val application = AppHelpers.application ?: return null
        if (!Geocoder.isPresent()) return null
        return withContext(Dispatchers.IO) {
            runCatching {
                Geocoder(application).getFromLocation(latitude, longitude, 1)
                    ?.firstOrNull()
                    ?.let { it.locality ?: it.subAdminArea }
            }.getOrNull()
        }
    }
    /**
     * Whether the system notification permission dialog can still be asked for: only from
     * Android 13, where posting needs the runtime permission, and only while it is not granted.
     */
    suspend fun shouldRequestNotifications(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !areNotificationsEnabled()

    /**
     * The host and path of [url], without its query, as crash reports name a page; "" for a null
     * url.
     */
    fun hostAndPath(url: String?): String {
        val uri = Uri.parse(url ?: return "")
        return (uri.host ?: "") + (uri.path ?: "")
    }

    /**
     * Joins [webView] to the screen's [permissionManager] (the page's media-permission bridge finds
     * it through the WebView's holder) and sets its clients: page state into [navigator], loading
     * into [onLoadingChanged], requests to [url]'s host with [extraHeaders]; the page's first JS
     * console error ([errorReported]) and its camera/microphone requests go to [ConsoleLogChromeClient].
     */
    fun configureWebView(
        webView: WebView,
        permissionManager: WebPermissionManager,
        errorReported: AtomicBoolean,
        url: String,
        onLoadingChanged: (Boolean) -> Unit,
        navigator: WebViewState?,
        cookieManager: CookieManager,
        extraHeaders: MutableState<MutableMap<String, String>>,
        context: Context,
    ) {
        permissionManager.webView = webView
        webView.hostFor().provider = permissionManager
        webView.webViewClient = AppWebViewClient(permissionManager, onLoadingChanged, navigator, cookieManager, context, false, url, extraHeaders)
        webView.webChromeClient = ConsoleLogChromeClient(permissionManager, errorReported, url)
    }
}
