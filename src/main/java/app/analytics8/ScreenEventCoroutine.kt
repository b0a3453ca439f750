/*
 * Runs one of seven short screen-side tasks as a coroutine body, picked by branch. The tasks are
 * deriving a playback status from Compose state, reporting screen views to the analytics tracker,
 * leaving a live screen when kicked out, driving a stream player from a polling state, and sending
 * package-list and PDF-page impressions. The four untyped arg fields carry each task's inputs, and
 * the secondary constructors only reorder or fix parameters so each value keeps its field. invoke
 * builds a fresh copy through create and runs invokeSuspend at once. No branch suspends, and each
 * returns Unit on its first pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics8

import a30.StringFormatter
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.NavigationState
import com.fennevia.common.navigation.Screen
import analytics.puja.PdfScreenTracker
import analytics.puja.PujaEventTracker2
import ga.e0_2
import ga.k_2
import ga.p_2
import ga.x_2
import ga.z_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import app.compose4.d3_2
import androidx.compose.runtime.MutableState as z0_2
import app.ui6.ScreenNameResolver
import live.model.LiveResponse
import live.model.LiveUiState
import live.model.PollingState
import app.playback2.PlaybackState
import app.playback2.StreamPlayer
import app.navigation3.DeeplinkScreens
import app.livestream2.openBookingHistory

/**
 * Coroutine body shared by several screen effects; [branch] selects which one runs.
 */
class ScreenEventCoroutine(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    completion: Continuation<Any?>?,
    val branch: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Takes parameters in the order arg2, arg3, arg4, arg1 but hands them to the primary
     * constructor in field order, so branches 3 and 6 rebuilt through create keep every value in
     * its named field.
     */
    constructor(
        arg2: Any?,
        arg3: Any?,
        arg4: String?,
        arg1: z0_2<*>?,
        completion: Continuation<Any?>?,
        branch: Int
    ) : this(arg1, arg2, arg3, arg4, completion, branch)

    /**
     * Fixes branch to 4, while the polling state, player and two Boolean states still land in
     * arg3, arg4, arg1 and arg2.
     */
    constructor(
        arg3: PollingState?,
        arg4: StreamPlayer?,
        arg1: z0_2<Boolean>?,
        arg2: z0_2<Boolean>?,
        completion: Continuation<Any?>?
    ) : this(arg1, arg2, arg3, arg4, completion, 4)

    /**
     * Copies the four args into a new instance bound to completion and ignores value. Any branch
     * outside 0 to 5 is rebuilt as branch 6, which invokeSuspend's else case also handles.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (branch) {
            0 -> ScreenEventCoroutine(arg1, arg2, arg3, arg4, completion as Continuation<Any?>, 0)
            1 -> ScreenEventCoroutine(arg1, arg2, arg3, arg4, completion as Continuation<Any?>, 1)
            2 -> ScreenEventCoroutine(arg1, arg2, arg3, arg4, completion as Continuation<Any?>, 2)
            3 -> ScreenEventCoroutine(arg2, arg3, arg4 as String?, arg1 as z0_2<*>?, completion as Continuation<Any?>, 3)
            4 -> ScreenEventCoroutine(arg3 as PollingState?, arg4 as StreamPlayer?, arg1 as z0_2<Boolean>?, arg2 as z0_2<Boolean>?, completion as Continuation<Any?>)
            5 -> ScreenEventCoroutine(arg1, arg2, arg3, arg4, completion as Continuation<Any?>, 5)
            else -> ScreenEventCoroutine(arg2, arg3, arg4 as String?, arg1 as z0_2<*>?, completion as Continuation<Any?>, 6)
        } as Continuation<Unit>
    }

    /**
     * Each call runs on a fresh copy from create, so one instance can be invoked repeatedly.
     * invokeSuspend gets a success of Unit, and its return value is passed back.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as ScreenEventCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * The result argument is never read; every branch finishes synchronously and returns Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (branch) {
            0 -> {
                // status may be null, in which case the checks below still run but nothing is
                // written.
                val status = arg1 as z0_2<BridgeContext>?
                val isPlaying = arg2 as z0_2<Boolean>
                val isLoading = arg3 as z0_2<Boolean>
                val error = arg4 as z0_2<String?>
                // The first true condition wins: playing beats loading, which beats a non-null
                // error, with PAUSED as the fallback. For example, playing false, loading true and
                // error "x" gives LOADING.
                if (isPlaying.value) {
                    status?.value = BridgeContext.PLAYING
                } else if (isLoading.value) {
                    status?.value = BridgeContext.LOADING
                } else if (error.value != null) {
                    status?.value = BridgeContext.ERROR
                } else {
                    status?.value = BridgeContext.PAUSED
                }
                return Unit
            }
            1 -> {
                val navController = arg1 as e0_2
                // The screen is reported only when this entry equals what navController.b.h()
                // returns; otherwise the branch does nothing.
                val entry = arg2 as k_2?
                if (navController.b.h() == entry) {
                    val screenName = arg3 as String
                    val tracker = arg4 as AnalyticsTracker
                    // Updating the holder first means the map below reads the new screen as
                    // current and the replaced one as previous.
                    CurrentScreenHolder.update(screenName)
                    (tracker as CamAnalyticsTracker).setScreenProperties(mapOf(
                        ScreenProperty.SCREEN_NAME to CurrentScreenHolder.currentScreen,
                        ScreenProperty.PREVIOUS_SCREEN to CurrentScreenHolder.previousScreen
                    ))
                }
                return Unit
            }
            2 -> {
                val navigationState = arg2 as NavigationState
                val destination = arg1 as z_2?
                if (destination != null) {
                    val route = destination.b.e as String?
                    if (route != null) {
                        navigationState.lastPlatform = route
                        val routeKey = ScreenNameResolver.extractRouteKey(destination)
                        // A null key is skipped silently, and a blank key or one of 255 or more
                        // characters only produces a message through rz.g.c. So a 254-character
                        // key is the longest one passed on to rz.e_2.g.
                        if (routeKey != null) {
                            if (routeKey.isBlank()) {
                                rz.g.c("Current screen name cannot be blank.")
                            } else if (routeKey.length >= 255) {
                                rz.g.c("Current screen name length should be less than 255 characters.")
                            } else {
                                rz.e_2.g(ey.c_2(routeKey, 1), ey.b_2.e, null, 26)
                            }
                        }
                    }
                }
                var screenName: String? = null
                if (destination != null) {
                    screenName = ScreenNameResolver.resolveScreenName(destination)
                }
                if (destination != null && screenName != null) {
                    val navController = arg4 as p_2
                    // Only WebView destinations can have their name replaced, and only after a
                    // name was already resolved.
                    if (x_2.c(destination, Screen.WebView::class)) {
                        // runCatching turns any failure while reading the entry or casting it to
                        // Screen.WebView into null, which skips the override.
                        val webView = runCatching {
                            val entry = navController.b.h()
                            if (entry != null) {
                                com.bumptech.glide.c_2.P(entry, Screen.WebView::class) as Screen.WebView
                            } else {
                                null
                            }
                        }.getOrNull()
                        if (webView != null) {
                            // WebViews on one of the listed URLs, or on the coins bridge, are reported as PM
                            if (DeeplinkScreens.allowedHosts.any { host -> webView.url.contains(host, true) }) {
                                screenName = ScreenName.PM.value
                            } else if (webView.bridgeType.equals("coins", true)) {
                                screenName = ScreenName.PM.value
                            }
                        }
                    }
                }
                // A null name becomes empty, and an empty name sends no properties and leaves the
                // holder unchanged.
                val resolvedName = screenName ?: ""
                if (resolvedName.isNotEmpty()) {
                    // Read before update so that it is sent as the previous screen.
                    val currentScreen = CurrentScreenHolder.currentScreen
                    CurrentScreenHolder.update(resolvedName)
                    val currentRoute = if (destination != null) destination.b.e as String? else null
                    // routeArg is used only when the destination's route equals
                    // navigationState.routeId. A missing routeArg or a different route gives an
                    // empty deeplink.
                    val deeplink = if (currentRoute != null && currentRoute == navigationState.routeId) navigationState.routeArg ?: "" else ""
                    val scheme = deeplink.substringBefore("://", "").lowercase()
                    // Only the two listed schemes survive; any other deeplink is sent as an empty
                    // string.
                    val finalDeeplink = if (scheme == "srimandir" || scheme == "https") deeplink else ""
                    val tracker = arg3 as AnalyticsTracker
                    (tracker as CamAnalyticsTracker).setScreenProperties(mapOf(
                        ScreenProperty.SCREEN_NAME to resolvedName,
                        ScreenProperty.PREVIOUS_SCREEN to currentScreen,
                        ScreenProperty.SCREEN_DEEPLINK to finalDeeplink
                    ))
                }
                return Unit
            }
            3 -> {
                val uiState = arg1 as d3_2<LiveUiState>
                // openBookingHistory runs only if the UI state reports kickedOut at the moment
                // this effect runs.
                if (uiState.value.kickedOut) {
                    openBookingHistory(arg2 as p_2, (arg3 as LiveResponse).liveData, arg4 as String)
                }
                return Unit
            }
            4 -> {
                val wasPaused = arg1 as z0_2<Boolean>
                val streamPlayer = arg4 as StreamPlayer
                val player = streamPlayer.exoPlayer
                val handler = streamPlayer.handler
                // COMPLETED, CANCELLED and PAUSED each set stopped and drop every pending handler
                // callback and message before halting the player. States not listed are ignored.
                when (arg3 as PollingState) {
                    PollingState.COMPLETED -> {
                        streamPlayer.stopped = true
                        handler.removeCallbacksAndMessages(null)
                        player.pause()
                    }
                    // CANCELLED also stops the player and forgets currentUrl, so a later LIVE has
                    // no URL and returns before reloading.
                    PollingState.CANCELLED -> {
                        streamPlayer.stopped = true
                        handler.removeCallbacksAndMessages(null)
                        player.stop()
                        streamPlayer.currentUrl = null
                    }
                    PollingState.PAUSED -> {
                        streamPlayer.stopped = true
                        handler.removeCallbacksAndMessages(null)
                        player.pause()
                        // This flag is what lets the next LIVE state restart playback; COMPLETED
                        // and CANCELLED do not set it.
                        wasPaused.value = true
                    }
                    PollingState.LIVE -> {
                        // LIVE without a prior PAUSED does nothing. When resuming, the flag is
                        // cleared and arg2 set to true before the URL check, so a null currentUrl
                        // leaves both changed but loads nothing.
                        if (wasPaused.value) {
                            wasPaused.value = false
                            (arg2 as z0_2<Boolean>).value = true
                            val url = streamPlayer.currentUrl ?: return Unit
                            streamPlayer.stopped = false
                            // Pending handler work is dropped and the retry count reset before the
                            // reload, and the state is set to Interrupted first.
                            handler.removeCallbacksAndMessages(null)
                            streamPlayer.retryCount = 0
                            streamPlayer.state.value = PlaybackState.Interrupted
                            streamPlayer.loadStream(url)
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            5 -> {
                val pujaTracker = arg3 as PujaEventTracker2
                val storeId = arg1 as String
                // storeDetails is added to the event below only when it is not empty.
                val storeDetails = StringFormatter.singleEntryMap("store_id", storeId)
                // A null package name becomes empty, which switches ELEMENT_DETAILS to the section
                // fallback and omits SELECTED_PACKAGE.
                val packageName = arg2 as String? ?: ""
                val selectedTab = arg4 as String
                (pujaTracker.tracker as CamAnalyticsTracker).trackWidget(
                    ScreenName.PUJA_L2,
                    Widget.PACKAGE,
                    Action.IMPRESSION,
                    buildMap {
                        put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                        put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                        put(EventProperty.ELEMENT_NAME, "Package_listing")
                        put(EventProperty.ELEMENT_POSITION, 0.toString())
                        put(EventProperty.SECTION_NAME, "Package_listing")
                        put(EventProperty.SECTION_POSITION, "3")
                        put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                        put(EventProperty.STORE_ID, storeId)
                        put(EventProperty.ENTRY_SOURCE, "l2")
                        put(EventProperty.INTERACTION_TYPE, "Select")
                        put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                            // ELEMENT_DETAILS is a JSON object holding either package_name or, for
                            // a blank name, section set to Package_listing.
                            if (!packageName.isBlank()) {
                                put("package_name", packageName)
                            } else {
                                put("section", "Package_listing")
                            }
                        })
                        if (storeDetails.isNotEmpty()) put(EventProperty.STORE_DETAILS, storeDetails)
                        if (!selectedTab.isBlank()) put(EventProperty.SELECTED_TAB, selectedTab)
                        // Tab details are built from an empty string and added only when the
                        // result is non-null.
                        val tabDetails = PujaEventTracker2.buildTabDetails("")
                        if (tabDetails != null) put(EventProperty.TAB_DETAILS, tabDetails)
                        if (!packageName.isBlank()) put(EventProperty.SELECTED_PACKAGE, packageName)
                    }
                )
                // The impression is recorded against the store only after the widget event has
                // been sent.
                pujaTracker.recordImpression(storeId, "Package_listing")
                return Unit
            }
            else -> {
                val tracked = arg1 as z0_2<Boolean>
                // tracked makes this a one-time impression. It is set true only after an event is
                // sent, so a null tracker leaves it false and a later run can still send one.
                if (!tracked.value) {
                    val pdfTracker = arg2 as PdfScreenTracker?
                    if (pdfTracker != null) {
                        val bookName = arg3 as String
                        val url = arg4 as String
                        // Unlike branch 5, the element details here are a plain string holding the
                        // URL in braces, not a JSON object.
                        val details = "{url: $url}"
                        (pdfTracker.tracker as CamAnalyticsTracker).trackWidget(
                            ScreenName.PDF,
                            Widget.PAGE,
                            Action.IMPRESSION,
                            buildMap {
                                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                                put(EventProperty.ELEMENT_TYPE, "page")
                                put(EventProperty.ELEMENT_NAME, bookName)
                                put(EventProperty.SECTION_NAME, "Page")
                                put(EventProperty.CURRENT_SCREEN, "Book_Details")
                                val type = pdfTracker.type
                                // TYPE is included only when the tracker's type is not blank.
                                if (!type.isBlank()) put(EventProperty.TYPE, type)
                                if (!details.isBlank()) put(EventProperty.ELEMENT_DETAILS, details)
                            }
                        )
                        tracked.value = true
                    }
                }
                return Unit
            }
        }
    }
}
