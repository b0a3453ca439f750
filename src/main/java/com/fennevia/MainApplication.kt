/*
 * Bootstraps the app process, with a different path for each process. In the process whose name
 * ends in ":playback" it only sets a WebView data-directory suffix and starts Firebase, then
 * returns. In the main process it records the time zone, sets up Rive, the video cache and Coil's
 * image loader, then builds and starts the Koin container. Only after that do the `by inject()`
 * fields resolve; the deeplink, crash, MQTT, analytics, MoEngage, AppsFlyer, install-referrer and
 * Google Ads hooks are wired after it. Numbered AppInitTask steps and SDK setup run in
 * `applicationScope`. onCreate blocks near its end until startup step 5 reports whether this is a
 * first open.
 */
package com.fennevia

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner
import app.rive.runtime.kotlin.core.Rive
import app.talbevik.AdaptiveMediaConfig
import app.talbevik.AdaptiveMediaTransformer
import app.talbevik.DisplayInfo
import app.talbevik.MediaFailureReporter
import analytics2.DeferredActionLambda as KoinAppDeclaration
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.crossfade
import coil3.size.Precision
import coil3.svg.SvgDecoder
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.android.installreferrer.api.InstallReferrerClient
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.analytics.MoEngageInAppContextManager
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.SessionTimer
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.model.environment.MoEngageEnvironment
import com.moengage.pushbase.MoEPushHelper
import com.valdano.intent.sdk.api.PhonePeKt
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig
import app.flow3.DeeplinkLandingService
import app.music.util.ApiFailureHandler
import app.puja.common.AppLaunchState
import com.a4b.cam.constants.Property
import tracking.SessionFlags
import id.UriFetcherFactory
import java.io.File
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.lifecycle2.AppInitTask
import app.lifecycle2.AppLifecycleObserver
import app.lifecycle2.AdvertisingIdFetcher
import app.lifecycle2.ResumeObserver
import app.lifecycle2.StartupCollector
import app.lifecycle2.StartupResultAwait
import app.analytics9.AppLifecycleAnalytics
import app.deeplink.AppsFlyerDeeplink
import app.deeplink.DeeplinkConversionListener
import app.deeplink.observeUserData
import app.deeplink.persistAppsFlyerUid
import app.deeplink.startAppsFlyer
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import org.koin.dsl.module
import analytics4.CamAnalyticsTracker
import notification.NotificationChannels
import app.ui6.errorReporter
import app.ui6.RemoteConfigLoader
import app.player2.VideoCacheProvider
import android.provider.Settings
import app.installedapps.InstalledAppsTracker
import app.reward.ui.StateHolder
import com.fennevia.features.payment.PaymentManager
import app.ui6.ChannelHolder
import app.ui6.ExternalMediaFileSaver
import app.ui6.UpdateInfoHolder
import fn.AvatarRepository
import fn.GodSelectionStore
import network.ApiClient
import com.fennevia.v2.common.ObserverUtil
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.language.utils.LocalizeManager
import app.ui6.ShareHelper as AppSession
import app.ui6.ApplicationHolder as StoreCardPayloadCompanion
import org.koin.core.qualifier.named
import sharing.ShareLauncher
import storage.ReelsStore
import app.util2.AppHelpers
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.analytics7.AnalyticsReporter
import app.analytics7.CamConfiguration
import notification2.MoEngagePushListener
import wj.AppContextUtils
import x6.InstallReferrerListener
import xb.PhonePeInitializer
import app.reward.ui.RewardsController
import speedtest.SpeedTestManager
import androidx.core.content.pm.PackageInfoCompat
import app.di6.GoogleAdsDeeplinkService
import app.di6.InstallReferrerHandler

class MainApplication : Application() {

    /**
     * Shared scope for startup work and background jobs. The SupervisorJob means a failing child
     * does not cancel the other launched tasks. Dispatchers.IO keeps file, network and preference
     * work off the main thread. Nothing in this class cancels the scope, so its jobs can run for
     * the life of the process.
     */
    val applicationScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    )

    /**
     * Each `by inject()` field resolves from Koin lazily, on first read. Reading any of them
     * before `startKoin` in onCreate fails, because no container exists yet. This holds for the
     * playback process too, which never starts Koin.
     */
    val internetSpeedManager: SpeedTestManager by inject()
    val tokenManager: TokenManager by inject()
    val deeplinkHandler: DeeplinkHandler by inject()
    private val deeplinkTimeout: SessionTimer by inject()
    /**
     * Set once in onCreate and held here so the AppsFlyer callbacks registered with it stay
     * reachable for the life of the process.
     */
    private var appsFlyerInitializer: AppsFlyerDeeplink? = null

    private val camTracker: CamAnalyticsTracker by inject()
    /**
     * Stays null until onCreate builds it after Koin starts. The launch event and the crash
     * handler reach it through null checks, so while it is null both are skipped.
     */
    var appLifecycleAnalytics: AppLifecycleAnalytics? = null
    /**
     * Set when the Application object is constructed. The crash handler subtracts it from the
     * crash time, so a crash 60000 ms after construction is reported as a 60000 ms session.
     */
    var appSessionStartMs: Long = System.currentTimeMillis()
    // The push payload and deep link the app was opened with, read by GlobalOnBoardingFragment's app_open event.
    var pushPayload: HashMap<String, Any>? = null
    var deepLinkUri: android.net.Uri? = null
    val userPreferencesManager: AppPreferences by inject()
    val camGlobalPropertyManager: AnalyticsReporter by inject()

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Both services are built at the end of onCreate and kept here so their listeners and clients
     * stay referenced after onCreate returns.
     */
    private var installReferrerService: InstallReferrerHandler? = null
    private var googleAdsDeeplinkService: GoogleAdsDeeplinkService? = null

    /**
     * Blocks the calling thread, here the main thread inside onCreate, until StartupResultAwait,
     * built from startup step 5's Deferred, finishes. Only a true result resets the deeplink
     * session and labels its entry source "first_open"; false leaves the session as it is.
     */
    private fun markFirstOpenIfNeeded(startup: Deferred<*>) {
        if (runBlocking(EmptyCoroutineContext, StartupResultAwait(startup, null, 0))) {
            val handler = deeplinkHandler
            handler.resetSession()
            handler.analytics.entrySource = "first_open"
        }
    }

    /**
     * Lazy so that `camTracker` is first read when a media failure is reported, which can only
     * happen after onCreate has started Koin and built the image loader.
     */
    internal val adaptiveMediaAnalytics by lazy { MediaFailureReporter(camTracker) }

    /**
     * Prefers the user id from the token manager and falls back to the
     * persisted preference.
     */
    suspend fun resolveMqttUserId(): String? {
        // A non-null token id is returned as is, even when it is empty. Only the stored value is
        // filtered: with no token id and a stored "" the result is null, and with a stored "u1" it
        // is "u1".
        val tokenUserId = tokenManager.getUserId()
        if (tokenUserId != null) return tokenUserId
        return userPreferencesManager.getStoredUserId()
            ?.takeIf { it.isNotEmpty() }
    }

    companion object {
        private const val TAG = "SMNotif"

        /**
         * Assigned at the start of onCreate, before the playback-process branch, so both processes
         * have it. Being lateinit, reading it before onCreate throws; the private setter keeps
         * other code from replacing it.
         */
        lateinit var instance: MainApplication
            private set

        private val INDIAN_TIMEZONES = setOf(
            "Asia/Kolkata",
            "Asia/Calcutta",
            "Asia/Delhi",
            "Asia/Mumbai",
        )
    }

    override fun onCreate() {
        val onCreateStart = System.currentTimeMillis()
        super.onCreate()
        // Must come before the playback check and any other work, so code started below can
        // already reach `instance`.
        instance = this

        // :playback process: initialise only what that process needs, then return.
        if (isPlaybackProcess()) {
            initPlaybackProcess()
            return
        }

        AppHelpers.application = this
        // The current zone id goes into AppContextUtils and into the "tz_prefs" file on every
        // launch, so both follow a device zone change by the next start. The core-ktx `edit` block
        // applies asynchronously by default.
        val timeZoneId = TimeZone.getDefault().id
        AppContextUtils.timeZoneId = timeZoneId
        applicationContext.getSharedPreferences("tz_prefs", Context.MODE_PRIVATE).edit {
            putString("x_afb_tz", timeZoneId)
        }

        // Remote WebView debugging is switched on only when the `is_debug` resource is true. A
        // failure is recorded in Crashlytics inside runCatching, so a reporting error cannot break
        // onCreate either.
        if (resources.getBoolean(R.bool.is_debug)) {
            try {
                WebView.setWebContentsDebuggingEnabled(true)
            } catch (e: Throwable) {
                runCatching {
                    FirebaseCrashlytics.getInstance().setCustomKey("context", "webview_debugging_enable_failure")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        initRive()
        // The database-folder scan runs on the IO scope, so onCreate does not wait for it.
        applicationScope.launch { cleanupOrphanedMqttDatabases() }

        // Initialised before the Koin module is built. The module's cache definition later calls
        // `VideoCacheProvider.getCache` on this same provider.
        VideoCacheProvider.initialize(this)

        // Coil ImageLoader: must be set before the first image load.
        initializeCoilImageLoader()

        // A null versionName becomes "". The value is shared by the Koin "appVersion" binding and
        // CamConfiguration.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

        val isDebug = resources.getBoolean(R.bool.is_debug)
        val mixpanelToken = getString(R.string.mixpanel_token)
        val apiBaseUrl = getString(R.string.api_base_url)
        val webBaseUrl = getString(R.string.web_base_url)
        val appsflyerDevKey = getString(R.string.appsflyer_dev_key)
        val moengageAppId = getString(R.string.moengage_workspace_id)
        val posthogApiKey = getString(R.string.posthog_api_key)
        val posthogHost = getString(R.string.posthog_host)
        // These resource values feed CamConfiguration and KoinAppDeclaration below, so changing a
        // resource changes what every injected client receives.
        val stripGatewayPrefix = resources.getBoolean(R.bool.strip_gateway_prefix)

        // Passed to CamConfiguration as `mqttCustomAuthorizerName`.
        val pushAppNotificationKey = "YOUR_IOT_AUTHORIZER_NAME"
        // Every `single` is built once, on its first `get`, and then shared. The bare Context
        // binding is this Application, and the named qualifiers tell the several String bindings
        // apart.
        val appModule = module {
            single<Context> { this@MainApplication }
            single<String>(named("webBaseUrl")) { webBaseUrl }
            single<String>(named("appVersion")) { versionName }
            single<Int>(named("notificationSmallIcon")) {
                R.drawable.ic_notify_logo
            }
            // Read through PackageInfoCompat so the long version code works on every API level. It
            // is computed once, when first injected, and turned into a String.
            single<String>(named("appVersionCode")) {
                PackageInfoCompat.getLongVersionCode(
                    packageManager.getPackageInfo(packageName, 0)
                ).toString()
            }
            // A null ANDROID_ID becomes "", so dependents always receive a non-null String.
            single<String>(named("deviceId")) {
                Settings.Secure.getString(contentResolver, "android_id") ?: ""
            }
            // A separate CPU-bound scope for injected components; it does not share the
            // SupervisorJob of `applicationScope`.
            single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
            single { AppSession(this@MainApplication) }
            single { ShareLauncher(this@MainApplication) }
            single { ExternalMediaFileSaver(this@MainApplication) }
            single { StoreCardPayloadCompanion(this@MainApplication) }
            single { ReelsStore(this@MainApplication) }
            // The app's DataStore<Preferences> (app.flow9.ApiClient in the decompiled definitions that take it:
            // TokenManager, UserProfileStore, OnboardingPrefs, UserRepository) is the one AppPreferences opens;
            // a second DataStore on the same file would fail.
            single { get<AppPreferences>().dataStore }
            single { ChannelHolder() }
            single { StateHolder() }
            // The bodies of app/analytics7/KoinDefinitions 7 and 10: TokenManager's onLogout runs the
            // "mandirOnLogout" hook when a module registers one.
            single { PaymentManager() }
            // The optional hook is looked up once, when TokenManager is first built. With no
            // "mandirOnLogout" binding `getOrNull` gives null, and the logout callback then does
            // nothing.
            single {
                val mandirOnLogout = getOrNull<suspend () -> Unit>(named("mandirOnLogout"))
                TokenManager(get(), get(), { mandirOnLogout?.invoke() })
            }
            single { InstalledAppsTracker(this@MainApplication) }
            // The v2 network layer (NetworkBoundResource and the v2 screens inject these); one token-refresh state for all.
            single { ApiClient(this@MainApplication, get()) }
            single { AvatarRepository(get()) }
            single { GodSelectionStore() }
            // Shared v2 state and one handle per v2 database (each provider opens its own).
            single { ObserverUtil() }
            single { AppDatabaseProvider(this@MainApplication) }
            single { RemoteConfigDatabaseProvider(this@MainApplication) }
            single { LocalizeManager(get()) }
            // The v2 video preloader's cache is the app's one video cache (media3 allows one SimpleCache per folder).
            single { VideoCacheProvider.getCache(this@MainApplication) }
            // Server-requested updates wait here for the screen (RewardsController, ObserveUpdateState).
            single { UpdateInfoHolder() }
        }

        // Bundles the keys and flags read above for KoinAppDeclaration, which receives it together
        // with `appModule`.
        val appConfig = CamConfiguration(
            mixpanelToken = mixpanelToken,
            appsflyerDevKey = appsflyerDevKey,
            moengageAppId = moengageAppId,
            posthogApiKey = posthogApiKey,
            posthogHost = posthogHost,
            isDebug = isDebug,
            appVersion = versionName,
            mqttCustomAuthorizerName = pushAppNotificationKey,
        )

        // From here on the injected fields and `get()` calls resolve. Everything above this call
        // must not touch Koin.
        startKoin(
            KoinAppDeclaration(appModule, appConfig, isDebug, apiBaseUrl, stripGatewayPrefix, this),
        )

        // Step 5 runs through `async` because its Deferred is awaited later by
        // markFirstOpenIfNeeded. The other steps use `launch` and hand nothing back.
        val startupDeferred = applicationScope.async { AppInitTask(this@MainApplication, 5).invokeSuspend() }

        // Registers the resume observer and starts the startup collector before the deeplink hooks
        // are set.
        initializeMqtt()

        deeplinkTimeout.restartLaunchTimer()

        val deeplinkLandingService: DeeplinkLandingService by inject()
        deeplinkHandler.landingService = deeplinkLandingService
        // Reports a deeplink page-load failure only when three things hold: a load is pending, the
        // active URL equals the pending URL, and the pending load's request id is the current one.
        // This filters out failures from stale or replaced loads.
        deeplinkHandler.pageLoadErrorCallback = { errorCode: Int, message: String, path: String ->
            val handler = deeplinkHandler
            val pendingLoad = handler.pendingPageLoad
            if (pendingLoad != null) {
                val activeUrl = handler.activeDeeplinkUrl
                if (activeUrl != null && activeUrl == handler.pendingDeeplinkUrl &&
                    pendingLoad.requestId == handler.pageLoadRequestId
                ) {
                    // Report a failed page load only once
                    val alreadyReported = synchronized(handler) {
                        if (handler.pageLoadFailureReported) {
                            true
                        } else {
                            handler.pageLoadFailureReported = true
                            false
                        }
                    }
                    if (!alreadyReported) {
                        // For example, message "Timeout" with path "/home" gives "Timeout
                        // (api=/home)". A blank path leaves just "Timeout".
                        val failureReason = if (!path.isBlank()) "$message (api=$path)" else message
                        val analytics = handler.analytics
                        val properties = buildMap<EventProperty, String> {
                            put(EventProperty.ELEMENT_NAME, "deeplink_page_load")
                            put(EventProperty.ELEMENT_TYPE, "Deeplink_Page_Load")
                            analytics.addCommonProperties(this)
                            // The URL and the route are both cut to 200 characters to keep
                            // property values bounded.
                            put(EventProperty.DEEPLINK, pendingLoad.url.take(200))
                            put(EventProperty.SOURCE, pendingLoad.resolutionSource)
                            analytics.addSourceProperties(pendingLoad.resolutionSource, this)
                            put(EventProperty.CURRENT_SCREEN, pendingLoad.route.take(200))
                            analytics.addRouteProperties(pendingLoad.route, this)
                            put(EventProperty.FAILURE_REASON, failureReason)
                            put(EventProperty.ERROR_CODE, errorCode.toString())
                            put(EventProperty.PAGE_DETAILS, pendingLoad.queryParams)
                        }
                        analytics.tracker.trackEvent(ScreenName.APP, Widget.PAGE, Action.FAILED, properties)
                    }
                }
            }
        }

        // Steps 1 to 3 are launched independently and may run in any order or in parallel. Step 0
        // is launched only after MoEngage is set up.
        applicationScope.launch { AppInitTask(this@MainApplication, 1).invokeSuspend() }
        applicationScope.launch { AppInitTask(this@MainApplication, 2).invokeSuspend() }
        applicationScope.launch { AppInitTask(this@MainApplication, 3).invokeSuspend() }

        val lifecycleTracker: CamAnalyticsTracker by inject()
        // The same injected tracker also goes to `errorReporter` below, so lifecycle events and
        // API failures report through one tracker.
        appLifecycleAnalytics = AppLifecycleAnalytics(lifecycleTracker)
        applicationScope.launch {
            // The stored utm values become the launch's attribution; blank values never overwrite
            // what AppLaunchState already holds.
            val source = userPreferencesManager.getUtmSource() ?: ""
            val medium = userPreferencesManager.getUtmMedium() ?: ""
            val campaign = userPreferencesManager.getUtmCampaign() ?: ""
            if (!source.isBlank()) AppLaunchState.lastUtmSource = source
            if (!medium.isBlank()) AppLaunchState.lastUtmMedium = medium
            if (!campaign.isBlank()) AppLaunchState.lastUtmCampaign = campaign
            // This only ever turns the flag on; a false preference leaves `SessionFlags.enabled`
            // unchanged.
            if (userPreferencesManager.getSessionFlag()) SessionFlags.enabled = true
            val lifecycleAnalytics = appLifecycleAnalytics ?: return@launch
            val appOpenSource = AppLaunchState.appOpenSource
            // The entry source falls back to the open source type when blank, and to "NA" if that
            // is blank too.
            val sourceLocation = AppLaunchState.openedFromPackage.ifBlank { AppLaunchState.appOpenSourceType }
            val properties = buildMap<Property, Any> {
                put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                put(EventProperty.SECTION_NAME, "App")
                put(EventProperty.CURRENT_SCREEN, "Splash_screen")
                put(EventProperty.PAGE_LOAD_TIME_MS, "NA")
                // For example, an empty `openedFromPackage` with open source type "push" gives
                // "push"; if both are blank the value is "NA".
                put(EventProperty.ENTRY_SOURCE, if (sourceLocation.isBlank()) "NA" else sourceLocation)
                AppLifecycleAnalytics.run { putSourceProperties(appOpenSource) }
            }
            lifecycleAnalytics.tracker.trackWidget(ScreenName.APP, Widget.LAUNCH, Action.INITIATED, properties)
        }

        // The callback reads `deeplinkHandler.pageLoadErrorCallback` each time it fires, so it
        // always forwards to the callback assigned above. If that callback is null the failure
        // goes nowhere.
        errorReporter = ApiFailureHandler().apply {
            tracker = lifecycleTracker
            // An API failure while a deeplink page loads is reported as that page's load failure.
            callback = { errorCode, message, path -> deeplinkHandler.pageLoadErrorCallback?.invoke(errorCode, message, path) }
        }

        // Register lifecycle observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))

        // The previous handler is saved so that any crash not recognised below still reaches it.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // On non-main threads the cause chain is walked up to 10 levels. The walk stops at any
        // `Error` and matches on the exception class name or the CursorWindow message. Main-thread
        // crashes are never treated as recoverable. Example: a RuntimeException whose cause is a
        // CursorWindowAllocationException misses at depth 0 and matches at depth 1.
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            // Check if this is a CursorWindowAllocationException (recoverable)
            val isMainThread = thread == mainLooper.thread
            var isRecoverable = false
            if (!isMainThread) {
                var current: Throwable? = exception
                var depth = 0
                while (!isRecoverable && current != null && depth < 10) {
                    if (current is Error) break
                    isRecoverable =
                        current.javaClass.name == "android.database.CursorWindowAllocationException" ||
                            (current.message?.contains("Could not allocate CursorWindow", ignoreCase = true) == true)
                    val cause = current.cause
                    // A cause that points back to itself ends the walk, so a self-referencing
                    // chain cannot loop.
                    current = if (cause !== current) cause else null
                    depth++
                }
            }

            if (isRecoverable) {
                runCatching {
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("context", "cursor_window_allocation_recovered")
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("thread", thread.name)
                    FirebaseCrashlytics.getInstance()
                        .recordException(exception)
                }
                // Don't call defaultExceptionHandler — allow this worker thread to die
                // without crashing the app. The error is logged for monitoring.
                return@setDefaultUncaughtExceptionHandler
            }

            // ICU NameTypeIndex AssertionError from TimeZoneNames — recoverable on non-main threads.
            if (thread != mainLooper.thread && exception is AssertionError &&
                (exception.message?.contains("No NameTypeIndex match") == true) &&
                exception.stackTrace.any { it.className.startsWith("android.icu.") && it.className.contains("TimeZoneNames") }
            ) {
                runCatching {
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("context", "icu_timezone_name_assertion_recovered")
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("thread", thread.name)
                    FirebaseCrashlytics.getInstance()
                        .recordException(exception)
                }
                return@setDefaultUncaughtExceptionHandler
            }

            // A crash with no recorded screen, or on "Splash", is staged as "launch"; any other
            // screen is "in_session". The message is cut to 200 characters, or set to "Unknown" if
            // absent. Any failure while reporting is swallowed so the saved handler still runs.
            try {
                val screen = CurrentScreenHolder.currentScreen
                val loadType = when {
                    screen.isEmpty() || screen == "Splash" -> "launch"
                    else -> "in_session"
                }
                appLifecycleAnalytics?.trackCrash(
                    crashStage = loadType,
                    failureReason = exception.message?.take(200) ?: "Unknown",
                    sessionDuration = System.currentTimeMillis() - appSessionStartMs
                )
            } catch (e: Exception) {
            }
            // If no handler was installed before this one, the crash is only recorded, not passed
            // on.
            defaultExceptionHandler?.uncaughtException(thread, exception)
        }

        // Create notification channels
        try {
            // The local delegate resolves inside the `try` on first access, so a failed Koin
            // lookup is caught and recorded along with any channel-creation error.
            val notificationChannelHelper: NotificationChannels by inject()
            notificationChannelHelper.createChannels()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("context", "notification_channel_creation_failure")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Initialize MoEngage SDK
        try {
            // A MoEngage failure is recorded but does not stop the rest of onCreate.
            initializeMoEngage()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("context", "moengage_initialization_failure")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        applicationScope.launch { AppInitTask(this@MainApplication, 0).invokeSuspend() }

        // Crashlytics, Performance, PostHog, Clarity and PhonePe are set up on the IO scope, so
        // onCreate does not wait for them.
        applicationScope.launch { initializeThirdPartySdks() }

        // Fetch and persist the GAID
        fetchAndPersistGaid()

        // This is where the main thread waits for startup step 5. By now the other startup work
        // has already been started and can run alongside it.
        markFirstOpenIfNeeded(startupDeferred)

        val devKey = getString(R.string.appsflyer_dev_key)
        val isDebugLogging = resources.getBoolean(R.bool.is_debug)

        // Initialize AppsFlyer deeplink handler
        appsFlyerInitializer = AppsFlyerDeeplink(
            application = this,
            devKey = devKey,
            isDebug = isDebugLogging,
            scope = applicationScope,
            deeplinkHandler = deeplinkHandler,
            userPreferencesManager = userPreferencesManager,
            tokenManager = tokenManager,
            camGlobalPropertyManager = camGlobalPropertyManager,
        ).also { initializer ->
            try {
                AppsFlyerLib.getInstance().setOneLinkCustomDomain("link.deeplinks.example")
                AppsFlyerLib.getInstance().init(devKey, DeeplinkConversionListener(initializer), this)
                AppsFlyerLib.getInstance().setDebugLog(isDebugLogging)
                AppsFlyerLib.getInstance().subscribeForDeepLink { result -> initializer.onDeepLinking(result) }
                applicationScope.launch { initializer.startAppsFlyer() }
                applicationScope.launch { initializer.observeUserData() }

                // The UID is persisted only when AppsFlyer returns one. Persisting runs in the
                // background.
                val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(this)
                if (appsFlyerId != null) {
                    applicationScope.launch { initializer.persistAppsFlyerUid(appsFlyerId) }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                initializer.deeplinkHandler.reportAttribution(
                    source = "appsflyer",
                    type = "nothing_received",
                    exception = e.message,
                )
            }
        }

        // Initialize InstallReferrerService for attribution tracking
        val referrerService = InstallReferrerHandler(
            context = applicationContext,
            userPreferencesManager = userPreferencesManager,
            deeplinkHandler = deeplinkHandler,
            camGlobalPropertyManager = camGlobalPropertyManager
        )
        // Record the installing store in background
        referrerService.scope.launch { referrerService.recordInstallerPackage() }
        // A client is created only when the service has none yet. If `startConnection` throws, the
        // service is told the referrer is unavailable, so attribution still settles.
        if (referrerService.installReferrerClient == null) {
            val client = InstallReferrerClient.newBuilder(referrerService.context).build()
            referrerService.installReferrerClient = client
            try {
                client.startConnection(InstallReferrerListener(referrerService, client))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("InstallReferrer startConnection failed", e))
                referrerService.onReferrerUnavailable()
            }
        }
        installReferrerService = referrerService

        // Initialize GoogleAdsDeeplinkService for Google Ads campaign tracking
        val googleAdsService = GoogleAdsDeeplinkService(
            context = applicationContext,
            deeplinkHandler = deeplinkHandler,
            camGlobalPropertyManager = camGlobalPropertyManager
        )
        // Wait for the Firebase app instance id before processing Google Ads data
        try {
            // `addOnCompleteListener` fires whether the id lookup succeeds or fails, so listening
            // starts either way. If the call itself throws, listening starts at once.
            FirebaseAnalytics.getInstance(applicationContext).appInstanceId
                .addOnCompleteListener { googleAdsService.startListening() }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("GoogleAdsDeeplinkService appInstanceId wait failed", e))
            googleAdsService.startListening()
        }
        googleAdsDeeplinkService = googleAdsService
    }

    /**
     * UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch; without it a
     * missing native library would escape onCreate. Both failures are recorded and the app
     * continues without Rive.
     */
    private fun initRive() {
        try {
            Rive.init(this)
        } catch (e: UnsatisfiedLinkError) {
            // Rive native library not available on this device: skip init.
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Rive init failed \u2014 librive-android.so not found", e))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Rive init failed", e))
        }
    }

    /**
     * Configures Coil's singleton ImageLoader with an OkHttp network fetcher
     * and memory/disk caches.
     */
    private fun initializeCoilImageLoader() {
        // Coil calls this factory once, when the singleton loader is first needed. Each image
        // loader therefore gets its own OkHttp client.
        SingletonImageLoader.setSafe { context ->
            val okHttpClient = OkHttpClient.Builder()
                .dispatcher(
                    Dispatcher().apply {
                        // At most 8 image requests run at once across all hosts, and at most 4 to
                        // any single host; further requests queue in the dispatcher.
                        maxRequests = 8
                        maxRequestsPerHost = 4
                    }
                )
                .build()
            ImageLoader.Builder(context)
                .precision(Precision.INEXACT)
                .crossfade(false)
                .components {
                    // Adaptive quality interceptor runs before the network fetchers.
                    add(adaptiveMediaInterceptor())
                    add(UriFetcherFactory())
                    add(OkHttpNetworkFetcherFactory(callFactory = { okHttpClient }))
                    add(SvgDecoder.Factory())
                    // API 28 and above decode animated images with ImageDecoder. Older devices
                    // fall back to the GIF-only decoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(AnimatedImageDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .diskCache {
                    // 500 MB
                    DiskCache.Builder()
                        .directory(File(cacheDir, "mandir_image_cache").toOkioPath())
                        .maxSizeBytes(524288000L)
                        .build()
                }
                .memoryCache {
                    // The memory cache may use up to 15% of the memory Coil computes as available
                    // to the app.
                    MemoryCache.Builder()
                        .maxSizePercent(context, 0.15)
                        .build()
                }
                .build()
        }
    }

    /**
     * All four lambdas are evaluated each time the transformer asks. A failing or null remote
     * config falls back to a default AdaptiveMediaConfig. A failing speed lookup gives a null
     * tier. Display metrics are read fresh each time, so a rotation is picked up. Failures are
     * passed to the lazy reporter.
     */
    private fun adaptiveMediaInterceptor(): AdaptiveMediaTransformer {
        return AdaptiveMediaTransformer(
            { runCatching { RemoteConfigLoader.config.value.adaptiveMedia }.getOrNull() ?: AdaptiveMediaConfig() },
            { runCatching { internetSpeedManager.currentTier }.getOrNull() },
            {
                val displayMetrics = resources.displayMetrics
                DisplayInfo(displayMetrics.density, displayMetrics.widthPixels)
            },
            { failure -> adaptiveMediaAnalytics.reportFailure(failure) },
        )
    }

    /**
     * Fetches the advertising id in the background on the IO scope. The returned Job is not
     * awaited by onCreate.
     */
    private fun fetchAndPersistGaid(): Job {
        return applicationScope.launch { AdvertisingIdFetcher(this@MainApplication).fetch() }
    }

    /**
     * Initializes only the components needed when running in the :playback process.
     * Called instead of the full onCreate initialization.
     */
    private fun initPlaybackProcess() {
        // WebView allows only one data directory per process group, so the playback process gets
        // its own suffix. It must be set before that process uses any WebView. Errors are ignored,
        // and so is a failed Firebase start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = Application.getProcessName()
                // Everything after the first ':' is used; for example "com.fennevia:playback" gives
                // "playback", and a name without ':' gives "" and is skipped.
                val suffix = processName.substringAfter(':', "")
                if (suffix.isNotEmpty()) {
                    WebView.setDataDirectorySuffix(suffix)
                }
            } catch (_: Throwable) {
            }
        }

        runCatching {
            FirebaseApp.initializeApp(this)
        }
    }

    /**
     * Detect the :playback process by its process name suffix.
     */
    private fun isPlaybackProcess(): Boolean {
        // Before API 28 the process name is read from /proc/self/cmdline, up to its first NUL. A
        // read failure gives null, which counts as not playback. For example,
        // "com.fennevia:playback" matches and "com.fennevia" does not.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            runCatching {
                File("/proc/self/cmdline")
                    .readText()
                    .substringBefore('\u0000')
            }.getOrNull()
        }
        return processName?.endsWith(":playback") == true
    }

    /**
     * Initializes PhonePe SDK for payment processing.
     */
    private fun initializePhonePe() {
        val isSandbox = resources.getBoolean(R.bool.is_sandbox)
        val merchantId = "YOUR_PHONEPE_MERCHANT_ID"

        // Returns early once a previous call has succeeded. `isInitialized` takes the init result,
        // so a false result leaves the next call free to try again.
        if (PhonePeInitializer.isInitialized) return
        try {
            if (merchantId.isBlank()) {
                return
            }

            // A new random flow id is made for each init attempt. The sandbox flag both picks the
            // environment and is passed to the SDK.
            val flowId = UUID.randomUUID().toString()
            val environment = if (isSandbox) {
                PhonePeEnvironment.SANDBOX
            } else {
                PhonePeEnvironment.RELEASE
            }

            PhonePeInitializer.isInitialized = PhonePeKt.init(
                this,
                merchantId,
                flowId,
                environment,
                isSandbox,
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("context", "phonepe_initialization_failure")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initializeMoEngage() {
        val isDebug = resources.getBoolean(R.bool.is_debug)
        // Debug builds report to MoEngage's test environment and release builds to the live one.
        // The same flag turns on verbose logs in LogConfig.
        val moengageEnv = if (isDebug) {
            MoEngageEnvironment.TEST
        } else {
            MoEngageEnvironment.LIVE
        }

        MoEngage.Builder(this, getString(R.string.moengage_workspace_id), DataCenter.DATA_CENTER_3)
            .configureNotificationMetaData(
                NotificationConfig(
                    R.drawable.ic_notification_small,
                    R.drawable.ic_notification_large,
                    R.color.ic_launcher_background,
                    true
                )
            )
            .configureFcm(
                FcmConfig(false)
            )
            .configureMoEngageEnvironment(
                MoEngageEnvironmentConfig(moengageEnv)
            )
            .configureLogs(
                LogConfig(5, isDebug)
            )
            .build()
            .also { MoEngage.initialiseDefaultInstance(it) }

        MoEAnalyticsHelper.trackDeviceLocale(this)

        // The in-app context manager gets the application context here, after the default MoEngage
        // instance exists. A failure to register the push listener is ignored.
        MoEngageInAppContextManager.appContext = applicationContext
        try {
            MoEPushHelper.getInstance().registerMessageListener(MoEngagePushListener())
        } catch (_: Exception) {
        }
    }

    /**
     * Deletes MQTT database files whose name does not carry the current
     * `__T{version}` suffix.
     */
    fun cleanupOrphanedMqttDatabases() {
        // The database folder comes from the parent of an arbitrary database path. Only files
        // whose names contain ":mqtt-db" and lack the current `__T<versionCode>` marker are
        // deleted. Example: with version code 412, "x:mqtt-db__T411" is removed and
        // "x:mqtt-db__T412" is kept. Failed deletes and any exception are ignored.
        try {
            val dbDir = getDatabasePath("placeholder").parentFile ?: return
            val currentSuffix = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
            val orphaned = dbDir.listFiles { file ->
                file.name.contains(":mqtt-db") && !file.name.contains("__T$currentSuffix")
            }
            if (orphaned.isNullOrEmpty()) return

            for (file in orphaned) {
                file.delete()
            }
        } catch (e: Exception) {
        }
    }

    private fun initializeMqtt() {
        // The same RewardsController is handed to both the resume observer and the startup
        // collector, so both work on one shared instance.
        val fcmTokenRequest = RewardsController()

        ProcessLifecycleOwner.get().lifecycle.addObserver(ResumeObserver(this, fcmTokenRequest))

        applicationScope.launch { StartupCollector(fcmTokenRequest, this@MainApplication).run(this) }
    }

    /**
     * Public and called from an IO coroutine in onCreate. Crashlytics and Performance collection
     * are switched on, then PostHog is set up with the debug flag and BigQuery delivery export is
     * enabled. Clarity starts only when `enable_clarity` is true. PhonePe is initialised last.
     */
    fun initializeThirdPartySdks() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true

        val c = PostHogAndroidConfig(
            getString(R.string.posthog_api_key),
            getString(R.string.posthog_host)
        )
        c.debug = resources.getBoolean(R.bool.is_debug)

        PostHogAndroid.setup(this, c)

        FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true)

        if (resources.getBoolean(R.bool.enable_clarity)) {
            val clarityKey = getString(R.string.clarity_project_key)
            val logLvl = if (resources.getBoolean(R.bool.is_debug)) LogLevel.Debug
                             else LogLevel.None
            Clarity.initialize(
                this,
                ClarityConfig(projectId = clarityKey, logLevel = logLvl),
            )
        }

        initializePhonePe()
    }

    var appBackgroundTimestampMs = 0L
}
