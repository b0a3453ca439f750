package com.fennevia.common.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import app.flow3.DeeplinkLandingRequest
import app.flow3.DeeplinkLandingService
import app.preferences.AppPreferences
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ErrorSource
import com.fennevia.MainApplication
import deeplink.DeeplinkAnalytics
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The app's one entry point for deeplinks. Every source (launch intent, notification, AppsFlyer /
 * Meta / Google Ads / install-referrer SDK results, the BFF landing resolve, links tapped inside
 * the app) hands its URL here. The first landing of a session claims the landing slot; the URL is
 * then published in [pendingDeeplink], and the nav graph ([navigate]) opens it once the user is
 * signed in.
 */
class DeeplinkHandler(
    val userPreferences: AppPreferences,
    val analytics: DeeplinkAnalytics,
    private val sessionTimer: SessionTimer,
    private val context: Context,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Set by MainApplication once Koin is up; the BFF landing resolve is skipped while null. */
    var landingService: DeeplinkLandingService? = null

    /** MainApplication reports a failed page load of the deeplink landing: (errorCode, message, api path). */
    var pageLoadErrorCallback: ((Int, String, String) -> Unit)? = null

    /** The activity that currently hosts the nav graph, if any. */
    var appHost: Activity? = null
    val appHolder: Activity? get() = appHost
    val errorReporter: Activity? get() = appHost

    // ── Landing state ────────────────────────────────────────────────────────

    /** The deeplink waiting to be opened by the nav graph; null when nothing is pending. */
    val pendingDeeplink = MutableStateFlow<String?>(null)

    /** Same flow under the name the login screens use. */
    val deepLinkData: StateFlow<String?> get() = pendingDeeplink

    /** The first deeplink of this session (the landing), kept for install / open analytics. */
    val deeplink = MutableStateFlow<String?>(null)

    /** The landing that claimed the slot this session; null until one lands. */
    val pendingLanding = MutableStateFlow<String?>(null)

    /** Deeplinks that arrived while another one was still pending, opened in order. */
    val pendingQueue = ConcurrentLinkedQueue<String>()

    /** A deeplink held back by the login redirect, opened once a signed-in route shows. */
    @Volatile
    var pendingContinuation: String? = null

    @Volatile
    var landingSlotClaimed = false

    @Volatile
    var warmLaunchHandled = false

    /** Bumped on every new resolution; late results of an older one are dropped. */
    @JvmField
    @Volatile
    var resolutionGeneration = 0L
    var generation: Long
        get() = resolutionGeneration
        set(value) { resolutionGeneration = value }
    val resolutionId: Long get() = resolutionGeneration

    /** True while a deferred (SDK / BFF) deeplink is being waited for. */
    val loadingFlow = MutableStateFlow(false)
    val isResolving: StateFlow<Boolean> get() = loadingFlow

    @Volatile
    var bffUnreachable = false

    /** Counts unreachable BFF responses; the nav graph shows its banner while it is above 0. */
    val bffUnreachableCount = MutableStateFlow(0)
    val bannerTrigger: StateFlow<Int> get() = bffUnreachableCount

    // ── Page-load tracking (read by MainApplication.pageLoadErrorCallback) ───

    @Volatile
    var pendingPageLoad: DeeplinkPageContext? = null
    val storedPending: DeeplinkPageContext? get() = pendingPageLoad

    @Volatile
    var activeDeeplinkUrl: String? = null

    @Volatile
    private var landingSource = "none"

    @Volatile
    var pendingDeeplinkUrl: String? = null

    val pageLoadRequestId: Long get() = generation

    /** Set once the landing page's load (failed or opened) has been reported. */
    @Volatile
    var pageLoadFailureReported = false
    var resolved: Boolean
        get() = pageLoadFailureReported
        set(value) { pageLoadFailureReported = value }

    // ── Route data for the opened screen ─────────────────────────────────────

    /** Route and URL of the screen the last deeplink opened. */
    @Volatile
    var deeplinkRoute: String? = null

    @Volatile
    var deeplinkUrl: String? = null

    @Volatile
    internal var lastDeeplink: DeeplinkLanding? = null

    /** Route of each opened deeplink, for screens that react to navigation. */
    val navigationEvents = MutableStateFlow<String?>(null)

    private val _deeplinkEvents = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** Every deeplink that lands, as it lands. */
    val deeplinkEvents: SharedFlow<String> = _deeplinkEvents.asSharedFlow()

    /** Query params of the landed deeplink, taken once by the screen it opens. */
    val pendingParamsFlow = MutableStateFlow<Map<String, String>?>(null)
    val deeplinkParams: StateFlow<Map<String, String>?> get() = pendingParamsFlow
    val params: StateFlow<Map<String, String>?> get() = pendingParamsFlow

    /** The pending params, sent along with API requests until the screen takes them. */
    fun pendingParams(): Map<String, String> = pendingParamsFlow.value.orEmpty()

    /** utm_* params of the landed deeplink. */
    val utmParams = MutableStateFlow<Map<String, String>>(emptyMap())

    /** Home tab a deeplink asks for; MainScreen switches to it and clears it. */
    val targetTab = MutableStateFlow<Int?>(null)
    val pendingHomeTab: MutableStateFlow<Int?> get() = targetTab
    val selectedTab: MutableStateFlow<Int?> get() = targetTab

    /** A tab switch made by a deeplink, with the screen it came from. */
    val pendingRequest = MutableStateFlow<NavRequest?>(null)

    /** A destination inside a tab that a deeplink asked for, matched by id. */
    data class Destination(val id: String, val url: String)

    @Volatile
    var pendingDestination: Destination? = null

    /** True while navigation is settled: nothing is being resolved and no deeplink waits to open. */
    val readyFlow: StateFlow<Boolean> =
        combine(loadingFlow, pendingDeeplink) { loading, pending -> !loading && pending == null }
            .stateIn(scope, SharingStarted.Eagerly, true)

    // ── SDK results ──────────────────────────────────────────────────────────

    /** Outcome per SDK ("appsflyer" -> "deeplink_received"), sent with the BFF landing request. */
    val sdkResults = ConcurrentHashMap<String, String>()

    /** A OneLink the launch intent carried; the SDK result for it is awaited and accepted. */
    @Volatile
    var storedOverride: String? = null

    /** Waits for a deferred deeplink; cancelled once one arrives. */
    @Volatile
    var waitTimer: Job = Job().apply { complete() }

    /** Where the resolved deeplink came from, for the conversion diagnostics. */
    class Diagnostics {
        @Volatile
        var source: String? = null
    }

    val diagnostics = Diagnostics()

    /** A deferred deeplink an SDK delivered (Meta), kept until it is consumed. */
    val targetUriFlow = MutableStateFlow<String?>(null)

    @Volatile
    private var initialized = false

    // ── Entry points ─────────────────────────────────────────────────────────

    /**
     * Takes a deeplink from [source]; links from outside the app are tracked as an entry.
     * [highPriority] lets the link replace one that is already pending instead of queueing.
     */
    @JvmOverloads
    fun handle(
        deeplink: String?,
        source: AttributionSource = AttributionSource.CHAIN,
        highPriority: Boolean = false,
    ) {
        if (deeplink.isNullOrBlank()) return
        Log.d(TAG, "HANDLE | source=$source | url=$deeplink")
        if (source == AttributionSource.CHAIN) {
            finalizeLanding(deeplink, source, highPriority)
            return
        }
        if (this.deeplink.value == null) this.deeplink.value = deeplink
        analytics.trackCallbackReceived(
            source = sourceName(source),
            resolverOverwrite = pendingLanding.value != null,
            deeplinkAgeMs = sessionTimer.elapsedSinceLaunch,
            url = deeplink,
        )
        finalizeLanding(deeplink, source, highPriority)
    }

    fun handle(deeplink: String?, highPriority: Boolean) = handle(deeplink, AttributionSource.CHAIN, highPriority)

    /**
     * A link opened from inside the app (CTA, banner, card). Callers name the link `deeplink`,
     * `url` or `uri` and the flag `highPriority`, `debugOnly` or `exactOnly`.
     */
    @JvmOverloads
    fun handleChain(
        deeplink: String? = null,
        highPriority: Boolean = false,
        url: String? = null,
        debugOnly: Boolean = false,
        uri: String? = null,
        exactOnly: Boolean = false,
    ) = handle(deeplink ?: url ?: uri, AttributionSource.CHAIN, highPriority || debugOnly || exactOnly)

    fun navigate(deeplink: String?, highPriority: Boolean) = handleChain(deeplink, highPriority)

    fun openDeeplink(deeplink: String?, highPriority: Boolean) = handleChain(deeplink, highPriority)

    fun open(deeplink: String?) = handleChain(deeplink)

    fun handleDeeplink(deeplink: String?, highPriority: Boolean) = handleChain(deeplink, highPriority)

    fun onInternalNavigation(deeplink: String?, highPriority: Boolean) = handleChain(deeplink, highPriority)

    fun navigateTo(deeplink: String?) = handleChain(deeplink)

    fun onIntentReceived(deeplink: String) = handle(deeplink, AttributionSource.INTENT)

    /** A tapped notification's link; it bypasses the SDK resolution. */
    fun onNotificationReceived(deeplink: String?, notificationId: String?) {
        Log.d(TAG, "NOTIFICATION | id=$notificationId | url=$deeplink")
        analytics.entrySource = "notification"
        handle(deeplink, AttributionSource.NOTIFICATION, highPriority = true)
    }

    /**
     * The launch intent carried a OneLink: the SDK resolves it asynchronously, so its result is
     * awaited for [DEFERRED_TIMEOUT]; without one the OneLink itself is opened.
     */
    fun handleOneLinkOverride(deeplink: String) {
        storedOverride = deeplink
        loadingFlow.value = true
        val awaited = generation
        waitTimer.cancel()
        waitTimer = scope.launch {
            delay(DEFERRED_TIMEOUT)
            if (generation != awaited || storedOverride != deeplink) return@launch
            analytics.trackTargetTimeout(sessionTimer.elapsedSinceLaunch, "appsflyer", deeplink)
            storedOverride = null
            recordDeeplink("onelink_fallback", deeplink)
            finalizeLanding(deeplink, AttributionSource.APPSFLYER, false)
        }
    }

    /** A deeplink an attribution SDK resolved after install or launch. */
    fun handleDeferredSdkDeeplink(uri: String?, sdkSource: AttributionSource) {
        if (uri.isNullOrBlank()) return
        val source = sourceName(sdkSource)
        val awaited = storedOverride != null
        synchronized(this) {
            val landed = pendingLanding.value
            if (landed != null && !awaited) {
                analytics.trackCallbackIgnored(
                    deeplinkAgeMs = sessionTimer.elapsedSinceLaunch,
                    source = source,
                    reason = "slot_claimed",
                    keptUrl = landed,
                    droppedUrl = uri,
                )
                return
            }
        }
        cancelResolutionTimeout()
        storedOverride = null
        handle(uri, sdkSource, highPriority = awaited)
    }

    /** Records an SDK's outcome ("deeplink_received", "nothing_received", ...). */
    @JvmOverloads
    fun emitSdkResult(sdk: String, result: String, url: String? = null, failureReason: String? = null) {
        sdkResults[sdk] = result
        analytics.trackSdkResolve(sessionTimer.elapsedSinceLaunch, sdk, result, url, failureReason)
    }

    @JvmOverloads
    fun storeSdkResult(sdk: String, result: String, url: String? = null) = emitSdkResult(sdk, result, url)

    fun reportAttribution(source: String, type: String, exception: String?) = emitSdkResult(source, type, null, exception)

    fun reportAttributionFailure(source: String, message: String?) = emitSdkResult(source, "error", null, message)

    fun cancelResolutionTimeout() {
        waitTimer.cancel()
    }

    /** A deferred deeplink was found: the wait ends. */
    fun markResolved() {
        cancelResolutionTimeout()
        if (diagnostics.source == null) diagnostics.source = "link"
    }

    fun notifyResolved() {
        loadingFlow.value = false
    }

    /** Keeps a deferred deeplink an SDK delivered until [consumeStoredDeferredDeeplink] opens it. */
    fun storeDeferredDeeplink(deeplink: String, source: AttributionSource) {
        targetUriFlow.value = deeplink
        diagnostics.source = sourceName(source)
        userPreferences.putString(DEFERRED_DEEPLINK_KEY, deeplink)
    }

    fun clearDeferredDeeplink() {
        targetUriFlow.value = null
        userPreferences.putString(DEFERRED_DEEPLINK_KEY, null)
    }

    fun clearLastAppliedInviteCode() {
        userPreferences.putString(LAST_APPLIED_INVITE_CODE_KEY, null)
    }

    /** Keeps the entry source across the next [resetSession]. */
    fun preserveEntrySource() {
        preservedEntrySource = analytics.entrySource
    }

    @Volatile
    private var preservedEntrySource: String? = null

    /** Waits [DEFERRED_TIMEOUT] for a deferred deeplink, then falls back to the BFF landing resolve. */
    fun startResolutionTimer() {
        loadingFlow.value = true
        val awaited = generation
        waitTimer.cancel()
        waitTimer = scope.launch {
            delay(DEFERRED_TIMEOUT)
            if (generation != awaited || pendingLanding.value != null) return@launch
            analytics.trackFallbackHome("deferred_timeout", null)
            resolveStoredDeeplink()
        }
    }

    fun markInitialized() {
        initialized = true
    }

    // ── Landing ──────────────────────────────────────────────────────────────

    fun recordLandingSource(source: String, deeplink: String) {
        analytics.entrySource = analytics.entrySource ?: source
        pendingDeeplinkUrl = deeplink
    }

    fun recordDeeplink(source: String, deeplink: String) = recordLandingSource(source, deeplink)

    fun markResolutionStarted(source: String, deeplink: String) = recordLandingSource(source, deeplink)

    /** Publishes [deeplink] for the nav graph; only the first landing claims the slot. */
    fun finalizeLanding(deeplink: String, source: AttributionSource, highPriority: Boolean) {
        val claimed = synchronized(this) {
            val first = !landingSlotClaimed
            if (first) {
                landingSlotClaimed = true
                pendingLanding.value = deeplink
                recordLandingSource(sourceName(source), deeplink)
            }
            generation++
            pageLoadFailureReported = false
            landingSource = sourceName(source)
            first
        }
        // The install's first landing URL is kept for attribution; links opened inside the app don't count.
        if (claimed && source != AttributionSource.CHAIN) scope.launch { userPreferences.saveLandingDeeplinkUrl(deeplink) }
        cancelResolutionTimeout()
        val uri = runCatching { Uri.parse(deeplink) }.getOrNull()
        if (uri != null && uri.isHierarchical) {
            val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
            // Each landing replaces the pending params with its own, an empty map for a link with no query (the
            // screens' observers take empty maps too), so one link's params never go with the next link's requests.
            pendingParamsFlow.value = params
            val utm = params.filterKeys { it.startsWith("utm_") }
            if (utm.isNotEmpty()) utmParams.value = utm
        }
        loadingFlow.value = false
        if (pendingDeeplink.value != null && !highPriority) {
            pendingQueue.add(deeplink)
        } else {
            pendingDeeplink.value = deeplink
        }
        _deeplinkEvents.tryEmit(deeplink)
    }

    fun finalizeLanding(deeplink: String, highPriority: Boolean) =
        finalizeLanding(deeplink, AttributionSource.CHAIN, highPriority)

    fun routeDeeplink(deeplink: String, source: AttributionSource, highPriority: Boolean) =
        finalizeLanding(deeplink, source, highPriority)

    /** The BFF gave no usable landing: the app stays on its start screen. */
    fun reportUnresolved() {
        loadingFlow.value = false
    }

    fun onBffUnreachable() {
        loadingFlow.value = false
    }

    /** Builds the BFF landing request from the stored campaign data and the SDK results. */
    suspend fun resolveDeferred(
        deeplinkUrl: String,
        resolvedDeeplink: String?,
        params: Map<String, Any?>? = null,
    ): DeeplinkLandingRequest = DeeplinkLandingRequest(
        sessionType = if (analytics.entrySource == "first_open") "install" else "open",
        sdkResults = sdkResults + params.orEmpty().mapValues { it.value?.toString().orEmpty() },
        utmSource = userPreferences.getUtmSource(),
        utmMedium = userPreferences.getUtmMedium(),
        utmCampaign = userPreferences.getUtmCampaign(),
        utmContent = userPreferences.getUtmContent(),
        utmTerm = userPreferences.getUtmTerm(),
        installReferrer = userPreferences.getInstallReferrerRaw(),
        resolvedDeeplink = resolvedDeeplink ?: deeplinkUrl.ifEmpty { null },
    )

    /**
     * With no landing yet, asks the BFF where this install / open should land. A response that
     * arrives after a newer resolution started, or after a user / SDK landing claimed the slot, is
     * dropped.
     */
    suspend fun resolveStoredDeeplink() {
        val service = landingService ?: return
        if (pendingLanding.value != null || landingSlotClaimed) return
        val awaited = generation
        val startTime = System.currentTimeMillis()
        val elapsed = { System.currentTimeMillis() - startTime }
        val params = HashMap<String, Any?>(sdkResults)
        val request = resolveDeferred("", null, params)
        val hasCampaignParams = !request.utmCampaign.isNullOrBlank() || !request.utmContent.isNullOrBlank()
        val requestJson = runCatching {
            Json.encodeToJsonElement(DeeplinkLandingRequest.serializer(), request) as? JsonObject
        }.getOrNull() ?: JsonObject(emptyMap())
        analytics.trackBffResolving(requestJson, formatSdkResults(params))
        loadingFlow.value = true
        val apiState = service.fetchDeeplinkLanding(request)
        loadingFlow.value = false
        if (generation != awaited) {
            Log.d(TAG, "BFF_STALE | response from generation=$awaited current=$generation")
            return
        }
        when (apiState) {
            is ApiStateSuccess -> {
                val data = apiState.data
                val landing = data.deeplink
                val host = landing?.let { runCatching { Uri.parse(it).host }.getOrNull() }
                if (landing.isNullOrBlank() || host == null || !isOwnDomain(host)) {
                    val reason = if (landing.isNullOrBlank()) "empty_deeplink_in_response" else "invalid_deeplink_scheme"
                    analytics.trackBffResolve(false, hasCampaignParams, landing, data.landingType, elapsed(), reason)
                    reportUnresolved()
                    return
                }
                analytics.trackBffResolve(true, hasCampaignParams, landing, data.landingType, elapsed(), null)
                userPreferences.saveLandingDeeplinkUrl(landing)
                // Checked and claimed under the lock so a user or SDK landing in between wins.
                synchronized(this) {
                    if (pendingLanding.value != null || landingSlotClaimed) {
                        Log.d(TAG, "BFF_SLOT_LOST | slot claimed by user/SDK meanwhile")
                        return
                    }
                    recordLandingSource("bff", landing)
                }
                finalizeLanding(landing, AttributionSource.CHAIN, false)
            }
            is BackendError -> {
                if (apiState.type == ErrorSource.NETWORK) {
                    analytics.trackBffResolve(false, hasCampaignParams, null, null, elapsed(), "bff_unreachable: ${apiState.message}")
                    bffUnreachable = true
                    onBffUnreachable()
                    bffUnreachableCount.value = bffUnreachableCount.value + 1
                    analytics.trackFallbackHome("bff_unreachable", null)
                    return
                }
                analytics.trackBffResolve(
                    false, hasCampaignParams, null, null, elapsed(),
                    "${apiState.type.name.lowercase()}_${apiState.code}: ${apiState.message}",
                )
                reportUnresolved()
            }
            else -> reportUnresolved()
        }
    }

    /** Opens a deferred deeplink an SDK delivered on an earlier launch. */
    suspend fun consumeStoredDeferredDeeplink() {
        val stored = targetUriFlow.value ?: userPreferences.getString(DEFERRED_DEEPLINK_KEY).ifBlank { null } ?: return
        clearDeferredDeeplink()
        handleDeferredSdkDeeplink(stored, AttributionSource.FACEBOOK)
    }

    /**
     * Stores [url] as the pending deeplink; once stored, the analytics global properties are refreshed while an
     * activity hosts the app (without one the link stays stored and nothing is refreshed).
     */
    fun storePendingDeeplink(url: String?) {
        scope.launch {
            userPreferences.setPendingDeeplink(url)
            appHolder?.let { (it.application as MainApplication).camGlobalPropertyManager.syncProperties() }
        }
    }

    /** Opens the deeplink held across the login redirect, unless it is stale or a landing came first. */
    suspend fun handleStoredPending() {
        val stored = userPreferences.getPendingDeeplink()?.ifBlank { null } ?: return
        val ageMs = System.currentTimeMillis() - (userPreferences.getPendingDeeplinkStoredAt() ?: 0L)
        userPreferences.clearSessionState()
        when {
            ageMs > PENDING_MAX_AGE_MS -> analytics.trackStoredIgnored(ageMs, stored, "expired")
            pendingLanding.value != null -> analytics.trackStoredIgnored(ageMs, stored, "slot_claimed")
            else -> handle(stored, AttributionSource.INTENT)
        }
    }

    /** Starts a new session: the next deeplink lands afresh. */
    fun resetSession() {
        synchronized(this) {
            generation++
            landingSlotClaimed = false
            pendingLanding.value = null
            pendingDeeplinkUrl = null
            pendingPageLoad = null
            pageLoadFailureReported = false
        }
        cancelResolutionTimeout()
        sdkResults.clear()
        bffUnreachable = false
        scope.launch { userPreferences.clearSessionState() }
        analytics.entrySource = preservedEntrySource
        preservedEntrySource = null
    }

    // ── Opening ──────────────────────────────────────────────────────────────

    /**
     * Opens [deeplink] from [destination]: links to other domains go to the browser, a Home tab
     * switches the tab, any other in-app link navigates to the screen it names.
     */
    fun navigate(link: String, navController: NavController, destination: NavDestination, uriHandler: UriHandler) {
        val deeplink = DeeplinkResolver.resolveDeeplink(link)
        pendingDeeplink.value = null
        pendingQueue.poll()?.let { pendingDeeplink.value = it }
        val uri = runCatching { Uri.parse(deeplink) }.getOrNull()
        if (uri == null || uri.scheme == null) {
            analytics.trackTargetInvalid(deeplink, "unparseable deeplink")
            return
        }
        val host = uri.host.orEmpty()
        if ((uri.scheme == "http" || uri.scheme == "https") && !isOwnDomain(host)) {
            analytics.trackTargetExternal(deeplink, host)
            uriHandler.openUri(deeplink)
            return
        }
        activeDeeplinkUrl = deeplink
        val segment = uri.pathSegments.lastOrNull { it.isNotBlank() } ?: host
        // Lanvomex is home tab 3 only while it is a tab; otherwise its link opens the Lanvomex screen (HomeCollector)
        val tab = HOME_TABS[segment.lowercase()]?.takeIf { it != 3 || NavigationTabs.showLanvomex.value }
        val screen = SIMPLE_SCREENS.firstOrNull { it.toString().equals(segment, ignoreCase = true) }
        if (tab != null) {
            pendingRequest.value = NavRequest(System.currentTimeMillis().toString(), deeplink, destination.route)
            targetTab.value = tab
            if (!destination.hasRoute(Screen.Home::class)) navController.navigate(Screen.Home(tab))
        } else if (screen != null) {
            navController.navigate(screen)
        } else {
            try {
                navController.navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
            } catch (e: IllegalArgumentException) {
                analytics.trackTargetInvalid(deeplink, "no destination: ${e.message}")
                analytics.trackFallbackHome("no_destination", deeplink)
                navigateHome(navController)
                return
            }
        }
        val route = navController.currentDestination?.route.orEmpty()
        deeplinkRoute = route
        deeplinkUrl = deeplink
        navigationEvents.value = route
        val entryId = navController.currentBackStackEntry?.id
        if (entryId != null) {
            lastDeeplink = DeeplinkLanding(entryId, null, destination.route.orEmpty(), deeplink)
        }
        val loadGeneration = generation
        pendingPageLoad = DeeplinkPageContext(deeplink, uri.encodedQuery.orEmpty(), landingSource, route, loadGeneration)
        // Reported as opened once DEFERRED_TIMEOUT passes without a page-load failure.
        scope.launch { trackDeferredPageOpen(loadGeneration) }
    }

    fun setLoadingFalse() {
        loadingFlow.value = false
    }

    /** Moves the next queued deeplink into [pendingDeeplink] once it is free. */
    suspend fun drainPendingIntoStore() {
        if (pendingDeeplink.value == null) pendingQueue.poll()?.let { pendingDeeplink.value = it }
    }

    /** On a signed-in route, publishes the deeplink that the login redirect held back. */
    suspend fun processRoute(route: String, pendingContinuation: String?) {
        if (pendingContinuation == null || AUTH_ROUTES.any { route.endsWith(it) }) return
        this.pendingContinuation = null
        pendingDeeplink.value = pendingContinuation
    }

    fun clearTargetTab() {
        targetTab.value = null
    }

    fun onTabChanged(previousTab: Int, newTab: Int) {
        if (previousTab != newTab && pendingRequest.value != null && targetTab.value == null) {
            pendingRequest.value = null
        }
    }

    fun clearPendingDestination(id: String) {
        if (pendingDestination?.id == id) pendingDestination = null
    }

    fun clearPendingParams() {
        pendingParamsFlow.value = null
    }

    /** Opens the app's Play Store page so the user can rate it. */
    fun openStoreReview() {
        val pkg = context.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
        }
    }

    companion object {
        private const val TAG = "Deeplink"
        private const val DEFERRED_DEEPLINK_KEY = "deferred_deeplink_url"
        private const val LAST_APPLIED_INVITE_CODE_KEY = "last_applied_invite_code"
        private const val PENDING_MAX_AGE_MS = 24 * 60 * 60 * 1000L

        /** What a deeplink looks like: a scheme, then anything. */
        @JvmField
        val LINK_REGEX = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://.+")
        val deeplinkPattern: Regex get() = LINK_REGEX

        /** How long a deferred (SDK) deeplink is waited for. */
        const val DEFERRED_TIMEOUT = 5_000L

        private val OWN_DOMAINS = listOf("app.example", "shrine-app.example", "sample-app.example", "sample-app.onelink.example")
        /** Home tabs a bare path selects (Lanvomex is home tab 3, as LanvomexDayNavigation selects it). */
        private val HOME_TABS = mapOf("home" to 0, "lanvomex" to 3)

        /** Screens without arguments that the nav graph has; a link whose last path segment names one opens it. */
        private val SIMPLE_SCREENS: List<Screen> by lazy {
            listOf(
                Screen.Bhakti, Screen.Mandir, Screen.Profile, Screen.EditProfile, Screen.Settings,
                Screen.LanguageSettings, Screen.HelpCenter, Screen.Referral, Screen.Bhajan,
                Screen.MusicSavedSongs, Screen.Ralmeto, Screen.Puja, Screen.Teltaza,
            )
        }
        private val AUTH_ROUTES = listOf("Login", "OtpVerification", "LoginChoice", "EmailLogin", "EmailOtpVerification", "Splash")

        /** True for the app's own link domains and their subdomains. */
        @JvmStatic
        fun isOwnDomain(host: String): Boolean =
            OWN_DOMAINS.any { host == it || host.endsWith(".$it") }

        /** SDK results as "sdk=result" pairs for analytics. */
        @JvmStatic
        fun formatSdkResults(params: Map<String, Any?>): String =
            params.entries.joinToString(",") { "${it.key}=${it.value}" }

        /** Home and its tabs are top-level: opening one clears the whole back stack. */
        @JvmStatic
        fun isTopLevel(destination: NavDestination): Boolean =
            destination.hasRoute(Screen.Home::class) || destination.hasRoute(Screen.TabContent::class)

        @JvmStatic
        fun shouldClearStack(destination: NavDestination): Boolean = isTopLevel(destination)

        @JvmStatic
        fun navigateHome(navController: NavController) {
            navController.navigate(Screen.Home()) {
                popUpTo(0)
                launchSingleTop = true
            }
        }

        @JvmStatic
        fun navigate(handler: DeeplinkHandler, deeplink: String, mask: Any?) = handler.handleChain(deeplink)

        @JvmStatic
        fun logEvent(handler: DeeplinkHandler, sdk: String, result: String, url: String?, failureReason: String?, mask: Int = 0) =
            handler.emitSdkResult(sdk, result, url, failureReason)

        private fun sourceName(source: AttributionSource): String = when (source) {
            AttributionSource.FACEBOOK -> "meta"
            else -> source.name.lowercase()
        }
    }
}
