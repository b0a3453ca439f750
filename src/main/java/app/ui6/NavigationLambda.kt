/*
 * A single function object that serves two call sites, picked by the integer state fixed at
 * construction. Its fields are stored as Any?, and each branch of invoke casts them back, so every
 * public constructor decides which real type lives in which slot. Mode 0 takes a Context and
 * returns a WebView: it reuses the one held by the WebViewState, or builds, configures and stores
 * a new one there. Mode 1 takes a tab index and, when enabled, logs a nested-nav click, updates
 * the selected index and launches a scroll coroutine.
 */
package app.ui6

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import app.flow2.CheckoutSuccessState
import app.livestream2.NavCallback
import app.payload2.StoreCard
import app.permission.ResultCallback
import app.permission.WebPermissionManager
import app.permission.WebViewBridges
import puja.resolveStoreIdFromNav
import pujaanalytics.PujaEventTracker
import puja.payload.TabItem
import tablist.ListState
import tablist.ScrollToTabBlock
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// state 0 creates or reattaches the WebView for a context; state 1 handles a click on a tab index.
class NavigationLambda private constructor(
    val state: Int,
    val enabled: Boolean,
    val tabsState: MutableState<*>,
    val progressState: MutableState<Boolean>,
    val navigator: Any?,
    val onResult: Any?,
    val callback: Any?,
    val loading: Any?,
    val url: Any?,
    val cookieManager: Any?,
    val jsInterfaces: Any?
) : (Any?) -> Any? {

    /**
     * Mode 0 constructor: the slots hold the WebViewState, a Boolean callback, the permission
     * manager, an AtomicBoolean, a URL string, the CookieManager and the named JavaScript bridges.
     */
    constructor(
        navigator: WebViewState?,
        onResult: (Boolean) -> Unit,
        callback: WebPermissionManager?,
        loading: AtomicBoolean?,
        url: String?,
        cookieManager: CookieManager,
        enabled: Boolean,
        tabsState: MutableState<*>,
        progressState: MutableState<Boolean>,
        jsInterfaces: Map<String, Any>
    ) : this(0, enabled, tabsState, progressState, navigator, onResult, callback, loading, url, cookieManager, jsInterfaces)

    /**
     * Mode 1 constructor puts unrelated types in the same slots: loading holds Density, url a
     * CoroutineScope, cookieManager a MutableIntState and jsInterfaces a ListState. The else
     * branch of invoke casts them back by slot.
     */
    constructor(
        enabled: Boolean,
        navigator: CtaMetaData?,
        onResult: CheckoutSuccessState?,
        callback: PujaEventTracker,
        loading: Density,
        url: CoroutineScope,
        tabsState: MutableState<*>,
        cookieManager: MutableIntState,
        jsInterfaces: ListState,
        progressState: MutableState<Boolean>
    ) : this(1, enabled, tabsState, progressState, navigator, onResult, callback, loading, url, cookieManager, jsInterfaces)

    /**
     * p1 must be a Context for state 0 and an Int for any other state, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (state) {
            0 -> {
                val navigator = navigator as WebViewState?
                val onStateChange = onResult as (Boolean) -> Unit
                val navBridge = callback as WebPermissionManager?
                val fileUploadHandled = loading as AtomicBoolean?
                val deeplinkContinuationUrl = url as String?
                val cookieManager = cookieManager as CookieManager
                val jsInterfaces = jsInterfaces as Map<String, Any>
                val context = p1 as Context
                val webView = (navigator?.webView ?: null)
                val userCanScroll = enabled
                val tabsState = tabsState
                val progressState = progressState
                return (if (webView != null) {
                    // A View can have only one parent, so the retained WebView is detached before
                    // the caller attaches it again; adding it while still attached throws
                    // IllegalStateException.
                    val parent = webView.parent as? ViewGroup
                    parent?.removeView(webView)
                    AppScreens.configureWebView(webView, navBridge, fileUploadHandled, deeplinkContinuationUrl, onStateChange, navigator, cookieManager, userCanScroll, tabsState, context)
                    if (navigator != null) {
                        // The callbacks are bound again to this WebView on every reuse, and the
                        // back flag is refreshed from its history.
                        navigator.onRetry = WebViewGoBack(webView, 0)
                        navigator.onUrlChange = HandleDeeplinkContinuation(webView, 0)
                        navigator.setCanGoBack(webView.canGoBack())
                        navigator.isLoading.value = true
                    }
                    progressState.value = true
                    onStateChange.invoke(false)
                    webView
                } else {
                    null
                }) ?: WebView(context).also { newWebView ->
                    newWebView.setBackgroundColor(Color.WHITE)
                    // Third-party cookie acceptance is a per-WebView setting, so it is set on each
                    // new instance.
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setAcceptThirdPartyCookies(newWebView, true)
                    newWebView.settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        setSupportZoom(true)
                        // Pinch zoom works while the on-screen zoom buttons stay hidden.
                        builtInZoomControls = true
                        displayZoomControls = false
                        cacheMode = WebSettings.LOAD_DEFAULT
                        // The user agent holds the device's Android release and model, followed by
                        // a fixed browser suffix.
                        userAgentString = "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) " + "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.6099.230 Mobile Safari/537.36"
                    }
                    // Bridges become visible to JavaScript only from the next page load, so they
                    // are added before configuration and state restore. Each bridge that is a
                    // ResultCallback also receives WebViewBridges.hostFor for this WebView.
                    for ((name, bridge) in jsInterfaces) {
                        newWebView.addJavascriptInterface(bridge, name)
                        if (bridge is ResultCallback) {
                            bridge.onResult(WebViewBridges.hostFor(newWebView))
                        }
                    }
                    AppScreens.configureWebView(newWebView, navBridge, fileUploadHandled, deeplinkContinuationUrl, onStateChange, navigator, cookieManager, userCanScroll, tabsState, context)
                    navigator?.let {
                        it.onRetry = WebViewGoBack(newWebView, 1)
                        it.onUrlChange = HandleDeeplinkContinuation(newWebView, 1)
                        it.setCanGoBack(newWebView.canGoBack())
                        it.isLoading.value = true
                        val savedState = it.savedState
                        // restoreState rebuilds the back-forward list, so canGoBack is read again
                        // afterwards; savedState is cleared so it is restored only once.
                        if (savedState != null) {
                            newWebView.restoreState(savedState)
                            it.savedState = null
                            it.setCanGoBack(newWebView.canGoBack())
                            it.errorMessage.value = newWebView.url
                            progressState.value = true
                        }
                        // Storing the instance makes the next mode-0 call take the reuse branch.
                        it.webView = newWebView
                    }
                }
            }
            else -> {
                val cta = navigator as CtaMetaData?
                val successState = onResult as CheckoutSuccessState?
                val eventTracker = callback as PujaEventTracker
                val density = loading as Density
                val engineNavigator = url as CoroutineScope
                val actionState = cookieManager as MutableIntState
                val tabListState = jsInterfaces as ListState
                val targetIndex = p1 as Int
                // When disabled, a click does nothing: no tracking, no selection and no scroll.
                if (!enabled) {
                    return Unit
                }
                val tabs = tabsState.value as List<*>
                // getOrNull yields null for any index out of range, negative included, so such
                // clicks are ignored.
                val tab = tabs.getOrNull(targetIndex) as TabItem?
                if (tab != null) {
                    val targetScrollIndex = tab.scrollIndex
                    // A negative scrollIndex leaves the click unhandled.
                    if (targetScrollIndex >= 0) {
                        val storeId = resolveStoreIdFromNav(cta)
                        // The store name comes from the title of the first StoreCard payload and
                        // falls back to an empty string when any link in the chain is null.
                        val storeName = successState?.page?.payloads?.filterIsInstance<StoreCard>()?.firstOrNull()?.payload?.title?.text.orEmpty()
                        val rawTabNames = tabs.joinToString(",", transform = NavCallback(9))
                        val selectedTabName = tab.text
                        val extraProps = mapOf(
                            Pair("store_name", storeName),
                            Pair("store_id", storeId)
                        )
                        val tabClickProps = buildMap<EventProperty, Any> {
                            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                            put(EventProperty.ELEMENT_TYPE, "Nestednav")
                            put(EventProperty.ELEMENT_NAME, selectedTabName)
                            put(EventProperty.ELEMENT_POSITION, targetIndex.toString())
                            put(EventProperty.SECTION_NAME, "Details_navigation_tab")
                            put(EventProperty.SECTION_POSITION, "2")
                            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                            put(EventProperty.STORE_ID, storeId)
                            put(EventProperty.SELECTED_TAB, selectedTabName)
                            put(EventProperty.TAB_POSITION, targetIndex.toString())
                            put(EventProperty.CLICK_TYPE, "select")
                            // true xor isEmpty() equals isNotEmpty(); with two fixed keys the map
                            // is never empty, so STORE_DETAILS is always present.
                            if (true xor extraProps.isEmpty()) {
                                put(EventProperty.STORE_DETAILS, extraProps)
                            }
                            // TAB_DETAILS is added only when buildTabDetails returns non-null for
                            // the comma-joined tab names.
                            val buildTabDetails = PujaEventTracker.buildTabDetails(rawTabNames)
                            if (buildTabDetails != null) {
                                put(EventProperty.TAB_DETAILS, buildTabDetails)
                            }
                        }
                        (eventTracker.tracker as CamAnalyticsTracker).trackWidget(ScreenName.PUJA_L2, Widget.NESTEDNAV, Action.CLICK, tabClickProps)
                        // eventTracker.tracker must be a CamAnalyticsTracker or the cast above
                        // throws, and the selected index changes only after tracking succeeds.
                        actionState.intValue = targetIndex
                        // 72dp is converted to whole pixels and negated; at density 2.0 that is
                        // 144 px, so offsetY is -144.
                        val offsetY = -with(density) { 72.dp.roundToPx() }
                        // The scroll runs asynchronously in the given scope with the list state,
                        // target item index, offset and progressState.
                        engineNavigator.launch(block = ScrollToTabBlock(tabListState, targetScrollIndex, offsetY, progressState))
                    }
                }
            }
        }
        return Unit
    }
}
