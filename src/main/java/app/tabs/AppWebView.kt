package app.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.permission.ResultCallback
import app.permission.WebPermissionManager
import app.permission.hostFor
import app.navigation.router.PermissionDialog
import app.ui6.AppScreens
import app.ui6.WebViewGoBack
import app.ui6.WebViewState
import app.ui6.buildDeviceHeaders
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

private val Context.webPermissionDataStore by preferencesDataStore(name = "web_permissions")

/**
 * [url] in a WebView with the page's JavaScript bridges ([jsInterfaces], name -> object). The
 * WebView is kept in [navigator], so a page shown before (or its saved state) is shown again as it
 * was; [onLoadingChanged] hears the page start and finish loading.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun AppWebView(
    url: String,
    modifier: Modifier,
    onLoadingChanged: (Boolean) -> Unit,
    jsInterfaces: Map<String, Any>,
    navigator: WebViewState?,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val permissionManager = remember(url) {
        WebPermissionManager(context, context.webPermissionDataStore, scope, Uri.parse(url).host)
    }
    // The system prompt's answer ends the request that launched it (WebPermissionManager.requestPermissions waits on it).
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        permissionManager.pendingRequestResult?.complete(Unit)
        permissionManager.pendingRequestResult = null
    }
    val activity = LocalActivity.current
    // The activity and the prompt are given to the manager before any request needs them.
    SideEffect {
        permissionManager.activity = activity
        permissionManager.permissionRequester = { permissions -> launcher.launch(permissions) }
    }
    // Back from the app's settings, where the blocked dialog sent the user, the request that was waiting is asked
    // once more (a blocked type may be prompted again) and the page hears the permission's new state.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, permissionManager) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && permissionManager.awaitingSettingsReturn) {
                permissionManager.awaitingSettingsReturn = false
                val request = permissionManager.pendingRequest
                permissionManager.pendingRequest = null
                permissionManager.allowBlockedPrompt = true
                if (request != null) {
                    permissionManager.scope.launch { permissionManager.run(request, true) }
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val headers = buildDeviceHeaders(context)
    // The device headers are produced after the first frame; requests read them as they are then.
    val extraHeaders = remember { mutableStateOf(mutableMapOf<String, String>()) }
    SideEffect { extraHeaders.value = headers.toMutableMap() }
    val cookieManager = remember { CookieManager.getInstance() }
    // One JS console error is reported per page.
    val errorReported = remember(url) { AtomicBoolean(false) }
    val shown = remember { arrayOfNulls<WebView>(1) }
    AndroidView(
        factory = { ctx ->
            val kept = navigator?.webView
            // An existing WebView is reused so its page and history survive recomposition; only
            // when the navigator holds none is a new one built.
            if (kept != null) {
                (kept.parent as? ViewGroup)?.removeView(kept)
                AppScreens.configureWebView(kept, permissionManager, errorReported, url, onLoadingChanged, navigator, cookieManager, extraHeaders, ctx)
                navigator.onRetry = WebViewGoBack(kept, 0)
                navigator.onUrlChange = { script: Any? -> kept.evaluateJavascript(script as String, null) }
                navigator.setCanGoBack(kept.canGoBack())
                navigator.isLoading.value = false
                onLoadingChanged(false)
                shown[0] = kept
                kept
            } else {
                WebView(ctx).also { webView ->
                    webView.setBackgroundColor(Color.WHITE)
                    // Third-party cookies are set per WebView, after cookies are enabled globally.
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setAcceptThirdPartyCookies(webView, true)
                    webView.settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        setSupportZoom(true)
                        builtInZoomControls = true
                        displayZoomControls = false
                        cacheMode = WebSettings.LOAD_DEFAULT
                        userAgentString = "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) " + "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.6099.230 Mobile Safari/537.36"
                    }
                    // A bridge that is a ResultCallback is told the WebView's holder right away.
                    for ((name, bridge) in jsInterfaces) {
                        webView.addJavascriptInterface(bridge, name)
                        if (bridge is ResultCallback) bridge.onResult(webView.hostFor())
                    }
                    AppScreens.configureWebView(webView, permissionManager, errorReported, url, onLoadingChanged, navigator, cookieManager, extraHeaders, ctx)
                    navigator?.let {
                        it.onRetry = WebViewGoBack(webView, 1)
                        it.onUrlChange = { script: Any? -> webView.evaluateJavascript(script as String, null) }
                        it.setCanGoBack(webView.canGoBack())
                        it.isLoading.value = true
                        val savedState = it.savedState
                        // A saved state is restored once and then cleared.
                        if (savedState != null) {
                            webView.restoreState(savedState)
                            it.savedState = null
                            it.setCanGoBack(webView.canGoBack())
                            it.errorMessage.value = webView.url
                        }
                        it.webView = webView
                    }
                    shown[0] = webView
                }
            }
        },
        modifier = modifier,
        // Released with a navigator, the WebView's state and the view itself are kept there for the page's next
        // showing; without one, its JavaScript bridges are taken off.
        onRelease = { webView ->
            if (navigator != null) {
                val state = Bundle()
                webView.saveState(state)
                navigator.savedState = state
                navigator.webView = webView
            } else {
                for (name in jsInterfaces.keys) webView.removeJavascriptInterface(name)
            }
        },
    )
    // A WebView with no page yet (new, nothing restored) loads the url.
    LaunchedEffect(url) {
        val webView = shown[0] ?: return@LaunchedEffect
        if (webView.url == null) webView.loadUrl(url, extraHeaders.value)
    }
    // The page's camera/microphone request waits on this dialog while it shows a rationale or a
    // blocked notice.
    PermissionDialog(permissionManager)
}
