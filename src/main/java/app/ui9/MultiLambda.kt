/*
 * Runs one of fifteen small callbacks behind a single Function1, picked by kind: the numbers 0 to
 * 13 each select a body, and any other value falls to the last one. Each body casts the three
 * captured arguments and the call's input to the types it expects, then acts on them. The bodies
 * cover layout values, reel and ringtone analytics, a Koin module, writing a PostHog batch,
 * permission and Facebook login results, gift-code input, deeplink routing, list search, CTA
 * clicks and cart checkout. Every path ends by returning Unit. The arguments must match the kind,
 * because a wrong type throws ClassCastException at the cast.
 */
package app.ui9

import analytics4.EventAction
import analytics4.PermissionAnalytics
import android.content.Context
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import app.lastviewed.CartStore
import app.reels.ui.ChipKt
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.Widget
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.fennevia.MainApplication
import com.fennevia.R
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.NavRequest
import com.fennevia.common.navigation.NavigationState
import com.fennevia.common.navigation.NavigationTabs
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.SectionDeeplinkParser
import com.fennevia.features.payment.PaymentManager
import com.posthog.internal.PostHogBatchEvent
import app.components2.CtaComponent
import core.AppSession
import app.ui6.ChannelHolder
import app.ui6.ExternalMediaFileSaver
import app.ui6.ScreenNameResolver
import core.StoreCardPayloadCompanion
import app.reels3.ReelsSlot
import app.payload.RingtoneFilter
import app.installedapps.InstalledAppsTracker
import jobs.ListSyncJob
import kotlin.math.roundToInt
import kotlin.text.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.datastore.core.DataStore as ApiClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.preferences.TokenManager
import app.flow2.PujaViewModel
import app.reels.ReelCta
import app.timer.ReelsAnalytics
import app.reward.ui.StateHolder
import app.perf2.PerformanceConsoleLinks
import app.perf2.RingtoneAnalytics
import app.player.RingtoneViewModel
import sharing.ShareLauncher
import app.auth.otp.FacebookSignIn
import app.auth.otp.OAuthSignInError
import app.auth.otp.ErrorType2 as OperationStatus
import storage.ReelsStore
import urls.UrlUtils
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.atomic.AtomicBoolean

// Shared implementation of several small callbacks; [kind] selects which one runs.
class MultiLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The casts are unchecked, so a type mismatch fails here and no fallback runs; only kind 11
     * leaves early, through return Unit.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // The animX value's d() result feeds both o and q, so those two always get the
                // same float; each d() result must be a Number or the cast throws.
                val animX = arg1 as j1.d_2
                val animY = arg2 as j1.d_2
                val scale = arg3 as j1.d_2
                with(input as m3.t0_2) {
                    o((animX.d() as Number).toFloat())
                    q((animX.d() as Number).toFloat())
                    A((animY.d() as Number).toFloat())
                    C((scale.d() as Number).toFloat())
                }
                Unit
            }
            1 -> {
                val indicatorNode = arg1 as e4.o1_2
                val labelRect = arg2 as l3.c_2
                val handleRect = arg3 as l3.c_2
                with(input as e4.n1_2) {
                    // roundToInt rounds to the nearest integer with ties going up, and it throws
                    // on NaN, so NaN coordinates here crash instead of clamping.
                    val x = labelRect.a.roundToInt()
                    // Worked example: if handleRect.b is 100, b() is 20, labelOffsetFactor is 0.5
                    // and indicatorNode.b is 8, then y = 100 - 10 - 8 = 82.
                    val y = (
                        handleRect.b - b() * ChipKt.labelOffsetFactor - indicatorNode.b
                    ).roundToInt()
                    l(indicatorNode, x, y, 0f)
                }
                Unit
            }
            2 -> {
                val reelsAnalytics = arg1 as ReelsAnalytics
                val onResume = arg2 as () -> Unit
                val onPause = arg3 as () -> Unit
                // The event is tracked before the callback in both cases: true reports the
                // collection FTUX as visible and then resumes, false reports it hidden and then
                // pauses.
                if (input as Boolean) {
                    reelsAnalytics.trackFtuxVisible("collection_ftux")
                    onResume()
                } else {
                    reelsAnalytics.trackFtuxHidden("collection_ftux")
                    onPause()
                }
                Unit
            }
            3 -> {
                val reelsAnalytics = arg1 as ReelsAnalytics
                val slot = arg2 as ReelsSlot
                val onCtaClick = arg3 as (ReelCta) -> Unit
                val cta = input as ReelCta
                // If no reel is found for the slot, no analytics event is sent, but onCtaClick
                // below still runs, so the click is never lost.
                val reel = reelsAnalytics.reelFromSlot(slot)
                if (reel != null) {
                    val reelId = reel.id
                    val ctaUrl = cta.deeplink
                    val message = "\uD83D\uDD25 Story_Section_Click: CTA reel=$reelId deeplink=$ctaUrl"
                    reelsAnalytics.tracker.trackWidget(
                        ScreenName.STORY,
                        Widget.SECTION,
                        Action.CLICK,
                        buildMap {
                            put(EventProperty.ELEMENT_TYPE, "CTA")
                            put(EventProperty.ELEMENT_POSITION, reelsAnalytics.position.toString())
                            reelsAnalytics.putReelIds(this, reel)
                            put(EventProperty.SECTION_NAME, "engagement_section")
                            put(EventProperty.CLICK_TYPE, "CTA")
                            put(EventProperty.CURRENT_SCREEN, "Bhakti_Reels")
                            put(EventProperty.STORY_TYPE, "reel")
                            // A null CTA text is sent as an empty string, so the key is always
                            // present.
                            put(EventProperty.CTA_TEXT, cta.text ?: "")
                            val slotState = reelsAnalytics.slotState(slot.id)
                            // The elapsed time is computed only when ctaShownAt is set; otherwise
                            // the property is sent as "NA".
                            val elapsed = slotState.ctaShownAt?.let { shownAt ->
                                slotState.clock() - shownAt
                            }
                            put(
                                EventProperty.SECONDS_SINCE_CTA_SHOWN,
                                elapsed?.let { reelsAnalytics.formatSeconds(it) } ?: "NA"
                            )
                            // End-of-view properties are added only for a non-null deeplink that
                            // UrlUtils.isUrl accepts.
                            if (ctaUrl != null && UrlUtils.isUrl(ctaUrl)) {
                                reelsAnalytics.putEndsView(this, slot, reel, "cta")
                            }
                            // A null or blank deeplink leaves the CTA_DEEPLINK key out entirely.
                            ctaUrl?.takeIf { !it.isBlank() }?.let { put(EventProperty.CTA_DEEPLINK, it) }
                            put(SuperProperty.UTM_SOURCE, "bhakti_reels")
                            put(SuperProperty.UTM_MEDIUM, "reel_cta")
                            // UTM_CAMPAIGN is set only when the reel has an id; the other two UTM
                            // keys are always present.
                            if (reelId != null) {
                                put(SuperProperty.UTM_CAMPAIGN, reelId)
                            }
                            // putReelProps runs last, so any key it writes that was already put
                            // above replaces the earlier value.
                            reelsAnalytics.putReelProps(this, slot, reel, null)
                        }
                    )
                }
                // Called after the event, whether or not a reel was found.
                onCtaClick(cta)
                Unit
            }
            4 -> {
                val mainApp = arg1 as MainApplication
                val webBaseUrl = arg2 as String
                val appVersion = arg3 as String
                // Koin runs single lambdas lazily on the first lookup, so the order of these
                // declarations does not matter and each value is created at most once.
                with(input as Module) {
                    single<Context> { mainApp }
                    single<String>(named("webBaseUrl")) { webBaseUrl }
                    single<String>(named("appVersion")) { appVersion }
                    single<Int>(named("notificationSmallIcon")) {
                        R.drawable.ic_notify_logo
                    }
                    // The version code is read from the app's own package info on first lookup and
                    // stored as the decimal string of the long code.
                    single<String>(named("appVersionCode")) {
                        PackageInfoCompat.getLongVersionCode(
                            mainApp.packageManager.getPackageInfo(mainApp.packageName, 0)
                        ).toString()
                    }
                    // A null secure-settings value falls back to an empty string, so this binding
                    // never yields null.
                    single<String>(named("deviceId")) {
                        Settings.Secure.getString(
                            mainApp.getContentResolver(), "android_id"
                        ) ?: ""
                    }
                    // SupervisorJob stops one failing child coroutine from cancelling the shared
                    // scope and its siblings.
                    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
                    single { AppSession(mainApp) }
                    single { ShareLauncher(mainApp) }
                    single { ExternalMediaFileSaver(mainApp) }
                    single { StoreCardPayloadCompanion(mainApp) }
                    single { ReelsStore(mainApp) }
                    single { ApiClient(mainApp) }
                    // TokenManager's second argument is the shared scope declared above, resolved
                    // by type.
                    single { TokenManager(get(), get<CoroutineScope>()) }
                    single { ChannelHolder(get()) }
                    single { StateHolder(get(), get(), get(), get<Boolean>()) }
                    // The explicit type arguments pick the ApiClient and TokenManager singles
                    // defined in this module.
                    single { PaymentManager(get<ApiClient>(), get<TokenManager>()) }
                    single { InstalledAppsTracker(mainApp) }
                }
                Unit
            }
            5 -> {
                val batch = arg1 as PostHogBatchEvent
                val serializer = arg2 as w40.m_2
                val apiKey = arg3 as String
                val outStream = input as OutputStream
                // sentAt is stamped before serializer.d runs, so the batch carries its send time
                // when it is processed and written.
                batch.sentAt = serializer.a.F.b()
                serializer.d(batch, apiKey)
                val mapper = serializer.a.b()
                // The writer encodes as UTF-8 and buffers, so nothing reaches outStream until the
                // flush.
                val writer = OutputStreamWriter(outStream, Charsets.UTF_8).buffered()
                mapper.a.k(batch, w40.f_2().b, writer)
                // The flush pushes the buffered bytes; the writer is not closed, so the caller
                // still owns the stream and must close it.
                writer.flush()
                Unit
            }
            6 -> {
                val analytics = arg1 as PermissionAnalytics
                val navigator = arg2 as ga.p_2
                val requestingState = arg3 as r2.z0_2<Boolean>
                // The requesting flag is cleared first, for both grant and denial.
                requestingState.value = false
                // Only a grant navigates to ReferralContacts; a denial just records the reason
                // "denied_by_user" and stays on the screen.
                if (input as Boolean) {
                    analytics.trackPermissionGranted("contacts", "Referral")
                    ga.p_2.g(navigator, Screen.ReferralContacts)
                } else {
                    analytics.trackPermissionDenied("contacts", "Referral", "denied_by_user")
                }
                Unit
            }
            7 -> {
                val callbackHandled = arg1 as AtomicBoolean
                val onTokenStateHolder = arg2 as r2.z0_2<(Any?) -> Unit>
                val onErrorStateHolder = arg3 as r2.z0_2<(Any?) -> Unit>
                val activityResultParameters = input as CallbackManager.ActivityResultParameters
                val message = "ActivityResult callback invoked; handled=${callbackHandled.get()}"
                // The flag lets only the first result act; later invocations after it is set do
                // nothing.
                if (!callbackHandled.get()) {
                    val accessToken = AccessToken.getCurrentAccessToken()
                    // A missing or expired token is reported as an error rather than a profile
                    // fetch.
                    if (accessToken == null || accessToken.isExpired) {
                        callbackHandled.set(true)
                        // The holder's value is read at call time, so the latest error callback
                        // stored there is the one used.
                        onErrorStateHolder.value.invoke(
                            OAuthSignInError(
                                OperationStatus.ERROR,
                                "Facebook login failed: no valid access token returned"
                            )
                        )
                    } else {
                        callbackHandled.set(true)
                        // The current success and error callbacks are read from their holders and
                        // handed to the profile fetch.
                        FacebookSignIn.fetchProfile(
                            accessToken,
                            onTokenStateHolder.value,
                            onErrorStateHolder.value
                        )
                    }
                }
                Unit
            }
            8 -> {
                val isGiftEditing = arg1 as r2.z0_2<Boolean>
                val giftCodeValue = arg2 as r2.z0_2<String>
                val giftCodeInput = arg3 as r2.z0_2<String>
                // Non-digit characters are removed before the call; for example, "12-3a4" becomes
                // "1234".
                val digits = z_2.G(4, (input as String).filter { ch -> ch.isDigit() })
                // Editing mode is switched on, and both string states get the same filtered value.
                isGiftEditing.value = true
                giftCodeValue.value = digits
                giftCodeInput.value = digits
                Unit
            }
            9 -> {
                val viewModel = arg1 as RingtoneViewModel
                val filtersState = arg2 as r2.z0_2<List<RingtoneFilter>>
                val analytics = arg3 as RingtoneAnalytics
                val formatId = input as String
                // indexOfFirst gives -1 when no filter has this id, and getOrNull(-1) is null, so
                // no event is sent but the selection step below still runs.
                val filterIndex = filtersState.value.indexOfFirst { filter -> filter.id == formatId }
                val filterAtIndex = filtersState.value.getOrNull(filterIndex)
                if (filterAtIndex != null) {
                    val filterName = filterAtIndex.name
                    // The reported positions are 1-based: the first chip, at index 0, is sent as
                    // "1".
                    val chipIndex1 = filterIndex + 1
                    val membership = viewModel.currentState()
                    analytics.tracker.trackWidget(
                        ScreenName.RINGTONE,
                        Widget.FILTER,
                        Action.CLICK,
                        buildMap {
                            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                            put(EventProperty.ELEMENT_TYPE, "Chip")
                            put(EventProperty.ELEMENT_NAME, filterName)
                            put(EventProperty.ELEMENT_POSITION, chipIndex1.toString())
                            put(EventProperty.ELEMENT_DETAILS, "{name: $filterName, id: ${filterAtIndex.id}}")
                            put(EventProperty.SECTION_NAME, "Category_filter")
                            put(EventProperty.SECTION_POSITION, "1")
                            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
                            put(EventProperty.SELECTED_CATEGORY, PerformanceConsoleLinks.resolveTarget(filterAtIndex).label)
                            put(EventProperty.CATEGORY_POSITION, chipIndex1.toString())
                            analytics.putState(this, membership)
                            put(EventProperty.FILTER_SOURCE, "manual")
                            put(EventProperty.MEMBERSHIP_STATUS, membership.membershipStatus)
                            put(EventProperty.MEMBERSHIP_RANK, membership.membershipRank ?: "NA")
                        }
                    )
                }
                val selectedFilterId = viewModel.selectedFilterId
                // The pager is reset only when the selection really changes, and before the new id
                // is set, so tapping the selected chip again keeps the loaded pages.
                if (selectedFilterId.value != formatId) {
                    viewModel.pager.reset()
                    selectedFilterId.value = formatId
                }
                Unit
            }
            10 -> {
                val initialCtaMeta = arg1 as CtaMetaData?
                val navController = arg2 as ga.e0_2
                val storeSheetVisible = arg3 as r2.z0_2<Boolean>
                val result = input as CtaMetaData?
                storeSheetVisible.value = false
                var enriched = result
                val resultStoreId = result?.storeId
                val initialStoreId = initialCtaMeta?.storeId
                // The initial storeId is copied in only when the result exists, lacks a non-blank
                // storeId and the initial one is non-blank; for example, a result with storeId ""
                // and an initial "s1" is sent with "s1".
                if ((resultStoreId == null || resultStoreId.isBlank()) &&
                    initialStoreId != null && !initialStoreId.isBlank() &&
                    result != null
                ) {
                    enriched = result.withStoreId(initialStoreId)
                }
                // A null result is serialized and passed on as it is, with no enrichment.
                val encoded = CtaMetaDataCodec.serialize(enriched)
                ga.p_2.g(navController, Screen.DralaRixPage(encoded))
                Unit
            }
            11 -> {
                val navigator = arg1 as ga.p_2
                val deeplinkHandler = arg2 as DeeplinkHandler
                val navEntry = arg3 as ga.k_2
                val routeString = input as String
                var lanvomexPanelDate: String? = null
                if (UrlUtils.isUrl(routeString)) {
                    // Parse failures are caught and turned into null, so a malformed URL counts as
                    // not matching.
                    val parsed = runCatching { yc.g.a(routeString) }.getOrNull()
                    if (parsed != null &&
                        parsed.h.filter { segment -> (segment as String).isNotEmpty() } == listOf("panchangam", "day")
                    ) {
                        val raw = parsed.c.get("date")
                        // A missing or blank date query value leaves the panel date null.
                        lanvomexPanelDate = raw?.takeIf { !it.isBlank() }
                    }
                }
                // This checks whether a Lanvomex route is anywhere in the back stack, not only
                // whether it is the current entry.
                val lanvomexOnStack = (navigator.b.h.a.value as Iterable<ga.k_2>)
                    .any { route -> ga.x_2.c(route.b, Screen.Lanvomex::class) }
                // The lanvomexOnStack term makes this false whenever lanvomexOnStack is true, so
                // the two flags are never both true and the branch below takes one path or the
                // other.
                val lanvomexSupported = !lanvomexOnStack &&
                    (NavigationTabs.showLanvomex.value as Boolean)
                if (lanvomexOnStack || lanvomexSupported) {
                    // Without a panel date, only a bare "lanvomex" URL is handled here; any other
                    // route goes to the generic handler and returns early, skipping the section
                    // and navigation steps below.
                    if (lanvomexPanelDate == null) {
                        // The URL is parsed again to check for a path that is only the segment
                        // "lanvomex".
                        var isBareLanvomex = false
                        if (UrlUtils.isUrl(routeString)) {
                            val parsed = runCatching { yc.g.a(routeString) }.getOrNull()
                            if (parsed != null &&
                                parsed.h.filter { segment -> (segment as String).isNotEmpty() } == listOf("lanvomex")
                            ) {
                                isBareLanvomex = true
                            }
                        }
                        if (!isBareLanvomex) {
                            deeplinkHandler.handle(routeString, false)
                            return Unit
                        }
                    }
                    if (lanvomexPanelDate != null) {
                        // The request is published before navigating, so it is already set when
                        // the Lanvomex screen is shown.
                        NavigationState.lanvomexRequests.value = NavRequest(
                            lanvomexPanelDate,
                            "story_cta",
                            ScreenNameResolver.resolveScreenName(navEntry.b)
                        )
                    }
                    // A pending section is published whenever the parser finds one, whether or not
                    // a panel date exists.
                    SectionDeeplinkParser.sectionFromDeeplink(routeString)?.let { section ->
                        SectionDeeplinkParser.pendingSection.value = section
                    }
                    // An existing Lanvomex entry is popped back to rather than pushed again;
                    // otherwise the app goes to Home and selects tab index 3.
                    if (lanvomexOnStack) {
                        navigator.i(Screen.Lanvomex::class, false)
                    } else {
                        navigator.i(Screen.Home::class, false)
                        // The tab index is set after the navigation call.
                        deeplinkHandler.selectedTab.value = 3
                    }
                } else {
                    // With Lanvomex neither on the stack nor enabled, every route goes to the
                    // generic handler.
                    deeplinkHandler.handle(routeString, false)
                }
                Unit
            }
            12 -> {
                val listState = arg1 as t1.w_2
                val coroutineScope = arg2 as CoroutineScope
                val isSearchLoading = arg3 as r2.z0_2<Boolean>
                val query = input as String
                // The id is taken from the first page whose k equals the query; if there is no
                // match, nothing happens.
                val pageId = (listState.h().k
                    .firstOrNull { page -> (page as t1.n_2).k == query } as t1.n_2?)?.a
                if (pageId != null) {
                    // The loading flag is set before the job starts, and the flag itself is handed
                    // to ListSyncJob.
                    isSearchLoading.value = true
                    coroutineScope.launch(
                        block = ListSyncJob(listState, pageId, isSearchLoading, null, 9)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            13 -> {
                val screenKey = arg1 as String
                val eventTracker = arg2 as PujaViewModel
                val updateAspectRatio = arg3 as () -> Unit
                val ctaItem = input as CtaComponent?
                val ctaUrl = ctaItem?.payload?.url ?: ""
                // loadMore runs only on the "puja-l2" screen for an "api" CTA (any case) whose URL
                // contains "reviews/read-all"; every other CTA calls updateAspectRatio.
                if (screenKey == "puja-l2" &&
                    ctaItem?.type.equals("api", ignoreCase = true) &&
                    ctaUrl.contains("reviews/read-all", ignoreCase = true)
                ) {
                    eventTracker.loadMore()
                } else {
                    updateAspectRatio()
                }
                Unit
            }
            else -> {
                val cartStore = arg1 as CartStore
                val navigator = arg2 as ga.p_2
                val deeplinkHandler = arg3 as DeeplinkHandler
                val preselectedSlot = input as String?
                cartStore.clear()
                // A null or blank slot opens BookingHistoryWebView; otherwise the slot string is
                // handed to the deeplink handler as a route after the Home call.
                if (preselectedSlot == null || preselectedSlot.isBlank()) {
                    navigator.f(Screen.BookingHistoryWebView()) {
                        it.i(Screen.Home::class, false)
                    }
                } else {
                    navigator.i(Screen.Home::class, false)
                    deeplinkHandler.handle(preselectedSlot, false)
                }
                Unit
            }
        }
    }
}
