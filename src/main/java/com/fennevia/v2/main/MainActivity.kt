/*
 * Hosts the app's main screen and routes every incoming launch to the shared deeplink handler. On
 * create it sets up the splash and window, wires payment results, restarts the deeplink launch
 * timer, records where the app was opened from, then routes the launch intent, sets the Compose
 * content and starts analytics, language and user-property observers. The activity's intent is
 * shared state: cold-start routing replaces it with a copy stripped of the link it handled, so
 * later reads in this activity do not see that link again. Later intents arrive through
 * onNewIntent and take a parallel warm-start path that leaves them unchanged. The locale is chosen
 * in attachBaseContext and re-checked on every resume.
 */
package com.fennevia.v2.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import android.os.Process
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.WindowManager

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.appsflyer.AppsFlyerLib
import com.fennevia.common.analytics.MoEngageInAppContextManager
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.reminder.db.repository.ReminderRepository
import com.fennevia.common.navigation.SessionTimer
import com.fennevia.features.payment.PaymentManager
import com.fennevia.webview.LimeChatWebViewActivity
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.actions.NavigationAction
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import app.lifecycle.InAppTrackingListener
import app.lifecycle.SessionCounts

import app.puja.common.AppLaunchState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.language.LanguageManager

import mm.AppOpenAnalyticsTracker

import com.fennevia.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.media2.FeatureMainActivity

import analytics4.CamAnalyticsTracker

import app.ui6.RemoteConfigLoader

import app.util2.AppHelpers

import app.preferences.AppPreferences

import app.analytics7.AnalyticsReporter
import app.analytics7.AttributionReporter

import app.deeplink2.FacebookDeeplinkHandler

import app.installedapps.InstalledAppsTracker

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import logging.AppLogger

/**
 * Implements PaymentResultWithDataListener so Razorpay checkout reports its outcome to this
 * activity, which forwards both outcomes unchanged to PaymentManager.
 */
class MainActivity : FeatureMainActivity(), PaymentResultWithDataListener {

    // ── Injected dependencies ────────────────────────────────────────────────

    val deeplinkHandler: DeeplinkHandler by inject()
    /**
     * Restarted in onCreate and in onNewIntent, each time before the intent is routed.
     */
    private val deeplinkTimeout: SessionTimer by inject()
    /**
     * Used for click events from notifications and in-app messages, and wrapped by
     * AppOpenAnalyticsTracker for app-open and install events.
     */
    val camTracker: CamAnalyticsTracker by inject()
    /**
     * Holds only a weak reference to this activity, set at the start of onCreate.
     */
    private val paymentManager: PaymentManager by inject()
    /** The activity's MainViewModel (the music player's state), the one its fragments get with activityViewModel(). */
    val viewModel: MainViewModel by viewModel()

    /** Asks for storage access (EditProfileFragment's image picker before Android 13); the answer goes to readFilePermissionAccepted. */
    private val storagePermission = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) {
        // The value is true only when the user grants the permission; every answer, including a
        // denial, is written.
        viewModel.readFilePermissionAccepted.value = it
    }

    /**
     * The launcher is registered when the activity is constructed, so this can be called at any
     * time while the activity is alive; the answer arrives later in the callback above.
     */
    fun requestStoragePermission() = storagePermission.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val languageManager: LanguageManager by inject()
    val userPreferencesManager: AppPreferences by inject()
    val camUserPropertyManager: AttributionReporter by inject()
    val camGlobalPropertyManager: AnalyticsReporter by inject()
    val installedAppsReporter: InstalledAppsTracker by inject()

    // ── Text to speech ───────────────────────────────────────────────────────

    private var textToSpeech: TextToSpeech? = null

    /** The speech engine that the screens' read-aloud buttons share; made on first use, shut down with the activity. */
    val tts: TextToSpeech?
        get() = textToSpeech ?: TextToSpeech(this) { }.also { textToSpeech = it }

    /** Stops what the speech engine is reading aloud. */
    fun stopPlaybackOfAudio() {
        // Uses the backing field rather than tts, so calling this before any read-aloud never
        // creates an engine just to stop it.
        textToSpeech?.stop()
    }

    private val reminderRepository: ReminderRepository by inject()

    /**
     * Stores how many reminders are switched on as active_reminders_count, the user property that
     * every analytics event carries (Analytics reads it); the reminder list calls it after each change.
     */
    fun updateReminderUserProperty() {
        // Runs on the IO dispatcher inside lifecycleScope, so the count and write are dropped if
        // the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            // Counts only enabled reminders: five stored with three switched on gives 3, and an
            // empty list gives 0.
            val activeReminders = reminderRepository.getAllReminders().count { it.isEnabled }
            // The count comes first and the key second in this call.
            userPreferencesManager.putInt(activeReminders, "active_reminders_count")
        }
    }

    /** Opens a riddler/ralmeto song deeplink (one carrying r_song_id) that a screen hands over, through the app's own deeplink navigation; source names the screen it came from. */
    fun handleRiddlerRalmetoDeeplink(uri: Uri, source: String) {
        // Goes through the same internal-navigation path that handleInitialIntent uses for intents
        // flagged internal_navigation.
        deeplinkHandler.onInternalNavigation(uri.toString(), false)
    }

    // ── Lifecycle callbacks ──────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, as the androidx splash API
        // requires.
        setupSplashScreen()
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the window already exists.
        configureWindow()

        // Register payment result launcher BEFORE the lifecycle reaches STARTED
        paymentManager.activityRef = WeakReference(this)
        // Registering the payment launcher here, before the activity reaches STARTED, keeps
        // activity-result registration legal.
        paymentManager.initLauncher(this)

        // Start timer early so cold-start deeplinks are captured.
        deeplinkTimeout.restartLaunchTimer()

        // Detect the app open source and register it as a global property.
        val appOpenSource = resolveAppOpenSource()
        // resolveAppOpenSource reads the untouched launch intent; the routing in
        // handleInitialIntent may later overwrite this with the source of the branch it takes.
        camGlobalPropertyManager.setAppOpenSource(appOpenSource)

        // Read the launcher-package referrer before handleInitialIntent() clears the intent.
        // ACTION_VIEW cold starts carry the source app as the Intent referrer.
        AppLaunchState.updateOpenedFromPackage(resolveOpenedFromPackage())

        // Must follow the referrer and source reads above, because it can replace intent with a
        // copy that has no data.
        handleInitialIntent()
        // Starts on the IO dispatcher and does not wait, so the content is set without blocking on
        // stored deeplinks.
        resolveStoredDeeplink()
        setContent { MainScreen() }
        // Still readable after handleInitialIntent, because its Intent copies keep the extras and
        // drop only the deeplink extras or the data.
        val isLanguageRestart = intent.getBooleanExtra(EXTRA_LANGUAGE_RESTART, false)
        initFacebookDeeplinks()
        // When the launch is a language restart, package info is not read, so the install event
        // check is skipped.
        trackSessionAnalytics(AppLaunchState.appOpenSource, isLanguageRestart)
        observeUserProperties()
        observeDeeplinkUtm()
        observeLanguageChanges()
        // The listeners registered here are removed again in onDestroy.
        registerMoEngageInAppListeners()
    }

    override fun onDestroy() {
        // Any exception from the SDK calls is swallowed, so the speech engine shutdown and
        // super.onDestroy still run.
        runCatching {
            MoEInAppHelper.getInstance().removeInAppLifeCycleListener(moEngageLifeCycleListener)
            MoEInAppHelper.getInstance().setClickActionListener(null)
        }
        // Does nothing when no engine was ever created.
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Restart the timer for the newly delivered intent.
        deeplinkTimeout.restartLaunchTimer()

        // Replaces the stored intent so resolveOpenedFromPackage and later getIntent calls read
        // this delivery, not the launch one.
        setIntent(intent)

        // Refresh the package the app was opened from for the new intent.
        AppLaunchState.updateOpenedFromPackage(resolveOpenedFromPackage())

        // Hands the new intent to the AppsFlyer SDK as well, since warm OneLink links are resolved
        // by the SDK after handleIntent stores the override.
        AppsFlyerLib.getInstance().performOnDeepLinking(intent, this)
        // Warm routing never strips the intent, unlike the cold-start path.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a language changed on another screen takes effect when the user
        // comes back.
        reapplyAppLocale()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, not only the first.
        MoEngageInAppContextManager.reapply()
    }

    // recreate() is intentionally a no-op.
    override fun recreate() { }

    // ── Payment callbacks (delegate to PaymentManager) ────────────────────────

    override fun onPaymentSuccess(razorpayPaymentId: String, data: PaymentData?) {
        // The result goes straight to PaymentManager, which owns the payment flow.
        paymentManager.onPaymentSuccess(razorpayPaymentId, data)
    }

    override fun onPaymentError(code: Int, response: String, data: PaymentData?) {
        paymentManager.onPaymentError(code, response, data)
    }

    // ── Context / locale ─────────────────────────────────────────────────────

    override fun attachBaseContext(newBase: Context) {
        // Runs first so a first-run user outside India already has "en" in AppHelpers.language,
        // the first value the chain below reads.
        setDefaultLanguageForGlobalUser(newBase)
        // The first non-null value wins: the in-memory language, then lang_prefs, then mandir_db
        // (where language_mode_on forces "en"), then "hi". For example, with nothing saved in an
        // Indian time zone the result is "hi", and in any other time zone it is "en".
        val lang = AppHelpers.language
            ?: newBase.getSharedPreferences("lang_prefs", Context.MODE_PRIVATE)
                .getString("selected_language", null)
            ?: newBase.getSharedPreferences("mandir_db", Context.MODE_PRIVATE).let { dbPrefs ->
                if (dbPrefs.getBoolean("language_mode_on", false)) "en"
                else dbPrefs.getString("selected_language", null)
            }
            ?: "hi"
        // Built from the language code alone, with no region.
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        // Wrapping the base context with the copied configuration makes resources resolve in this
        // locale from the first inflation.
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    private fun setDefaultLanguageForGlobalUser(context: Context) {
        // Matched by exact time-zone ID, so any zone not in this set counts as outside India.
        val indianTimeZones = setOf("Asia/Kolkata", "Asia/Calcutta", "Asia/Delhi", "Asia/Mumbai")
        // Users in the listed zones are left alone here and fall through to the chain in
        // attachBaseContext.
        if (TimeZone.getDefault().id !in indianTimeZones) {
            val prefs = context.getSharedPreferences("lang_prefs", Context.MODE_PRIVATE)
            // Defaults are written only when both keys are missing; if either one exists, nothing
            // changes.
            val hasLanguage = prefs.getString("selected_language", null) != null
            val hasContentLanguage = prefs.getString("selected_content_language", null) != null
            // Users outside India get English UI and Hindi content unless they already chose.
            if (!hasLanguage && !hasContentLanguage) {
                val editor = prefs.edit()
                editor.putString("selected_language", "en").putString("selected_content_language", "hi")
                // Alongside the stored defaults, the in-memory language is set so
                // attachBaseContext picks it up at once.
                editor.apply()
                AppHelpers.language = "en"
            }
        }
    }

    /**
     * Uses LanguageManager's current code, while attachBaseContext reads stored preferences
     * directly.
     */
    private fun reapplyAppLocale() {
        // This code is applied at two levels: the process defaults and this activity's Resources.
        val lang = languageManager.currentLanguageCode()
        val appLocale = Locale(lang)

        // ── Process-level default ────────────────────────────────────────────────
        // Update both the JVM default locale and the LocaleList.
        if (Locale.getDefault().language != appLocale.language) {
            // Only the language is compared, so a region-only difference does not reset the JVM
            // default.
            Locale.setDefault(appLocale)
        }
        // Set on every resume, replacing the process LocaleList with this single locale.
        LocaleList.setDefault(LocaleList(appLocale))

        // ── Activity-level Resources ─────────────────────────────────────────────
        // Update the activity Resources when their locale differs from the app locale.
        val currentCfgLocale = resources.configuration.locales[0]
        // Compares the language only, so en-IN against en does not trigger an update.
        if (currentCfgLocale.language != appLocale.language) {
            val newConfig = Configuration(resources.configuration).also { it.setLocale(appLocale) }
            // The deprecated in-place update changes this activity's existing Resources without
            // recreating it.
            @Suppress("DEPRECATION")
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
    }

    // ── Lifecycle sub-methods ─────────────────────────────────────────────────

    private fun setupSplashScreen() {
        // Must come before super.onCreate, so it is called from onCreate ahead of it.
        installSplashScreen()
        // Both bars are transparent; the status bar style picks its icon colour from the theme,
        // and the navigation bar always uses the dark style.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
    }

    private fun configureWindow() {
        val window = window
        // This controller is created after enableEdgeToEdge, so the light status bar setting below
        // is applied last on this pass.
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // Draws the status bar icons dark.
        controller.isAppearanceLightStatusBars = true
        // The window is neither resized nor panned when the keyboard opens, so screens must handle
        // keyboard insets themselves.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Checks run in this order, and the first match wins.
     */
    private fun resolveAppOpenSource(): String {
        // The alarm and music-player flags win even when the intent also carries data, and both
        // count as organic.
        if (intent?.getBooleanExtra("extra_source_alarm", false) == true) return "organic"
        if (intent?.getBooleanExtra("extra_source_music_player", false) == true) return "organic"
        // A notification extra is ranked above any data URI.
        if (intent?.getStringExtra("deeplink") != null) return "notification"
        if (intent?.data != null) {
            val host = intent?.data?.host?.lowercase()
            // The host is lowercased before it is compared with the two OneLink hosts. For
            // example, a link to any other host gives "deeplink", and an intent with no flags,
            // extras or data gives "organic".
            if (host != "link.sample-app.example" && host != "sample-app.onelink.example") {
                return "deeplink"
            }
            return "appsflyer_deeplink"
        }
        return "organic"
    }

    /**
     * Returns a fixed tag for the alarm and music-player launches, the calling package for other
     * links, and an empty string otherwise.
     */
    private fun resolveOpenedFromPackage(): String {
        if (intent?.getBooleanExtra("extra_source_alarm", false) == true) return "alarm"
        if (intent?.getBooleanExtra("extra_source_music_player", false) == true) return "music_player"
        // Launches without data, such as the launcher icon, record no package.
        if (intent?.data == null) return ""
        // Only an android-app:// referrer names the calling package.
        val host = referrer?.takeIf { it.scheme == "android-app" }?.host
        // For an android-app referrer the URI host is the package name; a blank host or this app's
        // own package gives an empty string.
        return host?.takeIf { it.isNotBlank() && it != packageName } ?: ""
    }

    /**
     * Cold-start routing: each branch hands exactly one link to deeplinkHandler and returns. Most
     * branches then replace intent with a copy that no longer holds the link.
     */
    private fun handleInitialIntent() {
        // Chat-support links are checked before everything else, notifications included.
        if (interceptLimeChatDeeplink(intent)) return

        val incomingIntent: Intent? = intent

        // Source 1 — Notification (bypass AppsFlyer OneLink resolution entirely)
        val notificationLink = incomingIntent?.getStringExtra("deeplink")
        // A notification extra wins over any data URI and skips OneLink resolution entirely.
        if (notificationLink != null) {
            AppLogger.d("Deeplink", "COLD_START | source=notification | deeplink=$notificationLink")
            camGlobalPropertyManager.setAppOpenSource("notification")
            val notificationId = intent?.getStringExtra("notification_id")
            camTracker.track(
                ScreenName.SM_APP, Action.CLICK,
                buildMap {
                    put(EventProperty.SOURCE, "notification")
                    // CONTENT_ID is added only when the notification carried an id.
                    if (notificationId != null) put(EventProperty.CONTENT_ID, notificationId)
                    put(EventProperty.DEEPLINK, notificationLink)
                }
            )
            deeplinkHandler.onNotificationReceived(notificationLink, notificationId)
            // Both notification extras are removed from the stored copy; the data, if any, stays.
            intent = Intent(intent).also { it.removeExtra("deeplink"); it.removeExtra("notification_id") }
            return
        }

        val data = incomingIntent?.data
        if (data == null) {
            AppLogger.d("Deeplink", "COLD_START | no deeplink in intent")
            return
        }
        // Runs for every data link that reaches this point, OneLink links included, before the
        // branches below.
        extractAndSaveReferralCode(data)

        // A case-sensitive, exact comparison of the host.
        val isAppsFlyerLink = data.host == "link.sample-app.example" || data.host == "sample-app.onelink.example"
        if (isAppsFlyerLink) {
            // Store valid override so AppsFlyer's async SDK result is accepted
            deeplinkHandler.handleOneLinkOverride(data.toString())
            camGlobalPropertyManager.setAppOpenSource("appsflyer_deeplink")
            AppLogger.d("Deeplink", "COLD_START | OneLink stored override, SDK will resolve | uri=$data")
            // Consumed on the main-thread lifecycleScope, after the override is stored; this
            // branch leaves the intent's data in place.
            lifecycleScope.launch { deeplinkHandler.consumeStoredDeferredDeeplink() }
            return
        }
        // Internal navigation is checked before the alarm and music-player flags.
        if (incomingIntent.getBooleanExtra("internal_navigation", false)) {
            AppLogger.d("Deeplink", "COLD_START | source=internal_navigation | uri=$data")
            deeplinkHandler.onInternalNavigation(data.toString(), false)
            // A copy with the data cleared, so the same URI is not routed again.
            intent = incomingIntent.let { Intent(it).setData(null) }
            return
        }
        // The alarm and music-player branches differ only in their log tag.
        if (incomingIntent.getBooleanExtra("extra_source_alarm", false)) {
            AppLogger.d("Deeplink", "COLD_START | source=alarm | uri=$data")
            camGlobalPropertyManager.setAppOpenSource("organic")
            deeplinkHandler.onIntentReceived(data.toString())
            intent = incomingIntent.let { Intent(it).setData(null) }
            return
        }
        if (incomingIntent.getBooleanExtra("extra_source_music_player", false)) {
            AppLogger.d("Deeplink", "COLD_START | source=music_player | uri=$data")
            camGlobalPropertyManager.setAppOpenSource("organic")
            deeplinkHandler.onIntentReceived(data.toString())
            intent = incomingIntent.let { Intent(it).setData(null) }
            return
        }
        AppLogger.d("Deeplink", "COLD_START | uri=$data")
        camGlobalPropertyManager.setAppOpenSource("deeplink")
        // The fallback for any other external link.
        deeplinkHandler.onIntentReceived(data.toString())
        // Drop the handled URI from the stored intent.
        intent = incomingIntent.let { Intent(it).setData(null) }
    }

    /**
     * Warm-start routing in the same branch order as handleInitialIntent. It does not consume the
     * stored deferred deeplink, and it never rewrites intent.
     */
    private fun handleIntent(intent: Intent?) {
        if (interceptLimeChatDeeplink(intent)) return

        // Notification link — takes priority over AppsFlyer OneLink
        val notificationLink = intent?.getStringExtra("deeplink")
        if (notificationLink != null) {
            AppLogger.d("Deeplink", "WARM_START | source=notification | deeplink=$notificationLink")
            camGlobalPropertyManager.setAppOpenSource("notification")
            // intent is non-null here, because notificationLink was read from it.
            val notificationId = intent.getStringExtra("notification_id")
            camTracker.track(
                ScreenName.SM_APP, Action.CLICK,
                buildMap {
                    put(EventProperty.SOURCE, "notification")
                    if (notificationId != null) put(EventProperty.CONTENT_ID, notificationId)
                    put(EventProperty.DEEPLINK, notificationLink)
                }
            )
            deeplinkHandler.onNotificationReceived(notificationLink, notificationId)
            return
        }

        // A null intent without a notification extra ends here.
        if (intent == null) return
        val data = intent.data ?: return
        extractAndSaveReferralCode(data)

        val isAppsFlyerLink = data.host == "link.sample-app.example" || data.host == "sample-app.onelink.example"
        if (isAppsFlyerLink) {
            // Store valid override so AppsFlyer's async SDK result is accepted
            deeplinkHandler.handleOneLinkOverride(data.toString())
            camGlobalPropertyManager.setAppOpenSource("appsflyer_deeplink")
            AppLogger.d("Deeplink", "WARM_START | OneLink stored override, SDK will resolve | uri=$data")
            return
        }
        if (intent.getBooleanExtra("internal_navigation", false)) {
            AppLogger.d("Deeplink", "WARM_START | source=internal_navigation | uri=$data")
            deeplinkHandler.onInternalNavigation(data.toString(), false)
            return
        }
        if (intent.getBooleanExtra("extra_source_alarm", false)) {
            AppLogger.d("Deeplink", "WARM_START | source=alarm | uri=$data")
            camGlobalPropertyManager.setAppOpenSource("organic")
            deeplinkHandler.onIntentReceived(data.toString())
            return
        }
        if (intent.getBooleanExtra("extra_source_music_player", false)) {
            AppLogger.d("Deeplink", "WARM_START | source=music_player | uri=$data")
            camGlobalPropertyManager.setAppOpenSource("organic")
            deeplinkHandler.onIntentReceived(data.toString())
            return
        }
        AppLogger.d("Deeplink", "WARM_START | source=intent | uri=$data")
        camGlobalPropertyManager.setAppOpenSource("deeplink")
        deeplinkHandler.onIntentReceived(data.toString())
    }

    // ── Session counting ─────────────────────────────────────────────────────

    suspend fun incrementAndGetSessionCounts(): SessionCounts {
        // Counts are read back only after both updates.
        userPreferencesManager.incrementSessionCount()
        userPreferencesManager.resetDailyCountIfNewDay()
        // Narrowed to Int for SessionCounts.
        val sessionCount = userPreferencesManager.getSessionCount().toInt()
        val dailySessionCount = userPreferencesManager.getDailySessionCountToday().toInt()
        return SessionCounts(sessionCount, dailySessionCount)
    }

    // ── Deeplink analytics ────────────────────────────────────────────────────

    private fun initFacebookDeeplinks() {
        // A new handler is built on each create and shares this activity's lifecycleScope and
        // deeplinkHandler.
        FacebookDeeplinkHandler(
            activity = this,
            scope = lifecycleScope,
            deeplinkHandler = deeplinkHandler,
            userPreferencesManager = userPreferencesManager,
            adTracker = camGlobalPropertyManager
        ).processAfterMeta()
    }

    private fun extractAndSaveReferralCode(uri: Uri) {
        // A missing or blank code saves nothing.
        val code = uri.getQueryParameter("code")
        if (!code.isNullOrBlank()) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Saved on the IO dispatcher, together with the full link it came from.
                userPreferencesManager.saveReferralCode(code, uri)
            }
        }
    }

    private fun resolveStoredDeeplink() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs off the main thread and is not awaited.
            deeplinkHandler.resolveStoredDeeplink()
        }
    }

    /**
     * Claims any link whose first path segment is exactly "limechat", whatever its scheme or host,
     * and opens the chat web view. It returns true so that no other routing runs.
     */
    private fun interceptLimeChatDeeplink(incomingIntent: Intent?): Boolean {
        val data = incomingIntent?.data ?: return false
        val segments = data.pathSegments ?: return false
        if (segments.firstOrNull() != "limechat") return false
        // A missing title falls back to "Chat Support".
        val title = data.getQueryParameter("title") ?: "Chat Support"
        // Read at call time, so it holds whatever configuration has loaded by then, and it may be
        // null.
        val defaultUrl = RemoteConfigLoader.config.value.chatSupportUrl
        // Only http(s) URLs from the link on the configured chat host override the configured chat URL.
        val defaultHost = defaultUrl?.let { Uri.parse(it) }?.host
        // A link-supplied URL is used only if it is http(s) and on the configured chat host;
        // otherwise the configured URL is used. For example, a url parameter pointing to another
        // host opens the configured URL instead.
        val url = data.getQueryParameter("url")
            ?.takeIf { it.isNotBlank() && isChatSupportUrl(Uri.parse(it), defaultHost) }
            ?: defaultUrl
        AppLogger.d("Deeplink", "LIMECHAT | launching WebView | url=$url title=$title")
        startActivity(
            Intent(this, LimeChatWebViewActivity::class.java).apply {
                putExtra("com.fennevia.webview.LimeChatWebViewActivity.EXTRA_URL", url)
                putExtra("com.fennevia.webview.LimeChatWebViewActivity.EXTRA_TITLE", title)
                // Needed when the call comes from a context outside an existing task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        // Clears the data from the stored copy so the chat link is not opened again.
        intent = intent?.let { Intent(it).setData(null) }
        return true
    }

    private fun isChatSupportUrl(uri: Uri, chatHost: String?): Boolean {
        // The scheme is lowercased first, so "HTTPS" passes.
        if (uri.scheme?.lowercase() !in listOf("http", "https")) return false
        val host = uri.host
        // With no configured chat host, no link-supplied URL is accepted.
        return !host.isNullOrBlank() && !chatHost.isNullOrBlank() && host.equals(chatHost, ignoreCase = true)
    }

    private fun observeDeeplinkUtm() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Collection lasts as long as lifecycleScope, forwarding each UTM emission.
            deeplinkHandler.utmParams.collect { utm ->
                camGlobalPropertyManager.setUtmParams(utm)
            }
        }
    }

    // ── Language observation ─────────────────────────────────────────────────

    private fun observeLanguageChanges() {
        lifecycleScope.launch {
            launch {
                // Each emitted code becomes the app-wide AppCompat locale list, for as long as
                // lifecycleScope is active.
                languageManager.languageCodeFlow.collect { code ->
                    androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(
                        androidx.core.os.LocaleListCompat.forLanguageTags(code)
                    )
                }
            }
        }
    }

    // ── User properties ──────────────────────────────────────────────────────

    private fun observeUserProperties() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs to completion before property observation starts, because both run in the same
            // coroutine.
            installedAppsReporter.reportIfNeeded()
            camUserPropertyManager.observeAndReport(userPreferencesManager)
        }
    }

    private fun registerMoEngageInAppListeners() {
        // Registered once per create, using the listeners declared below.
        MoEInAppHelper.getInstance().addInAppLifeCycleListener(moEngageLifeCycleListener)
        MoEInAppHelper.getInstance().setClickActionListener(moEngageClickListener)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Listener for the in-app lifecycle (show/dismiss).
    // ─────────────────────────────────────────────────────────────────────────
    private val moEngageLifeCycleListener = InAppTrackingListener(this)

    // ─────────────────────────────────────────────────────────────────────────
    // Listener for click actions to handle button taps inside the in-app.
    // ─────────────────────────────────────────────────────────────────────────
    private val moEngageClickListener: OnClickActionListener = OnClickActionListener { clickData ->
        val campaignId = clickData.campaignData.campaignId
        // The campaign id may be null; it is then left out of the event.
        AppLogger.d("SMNotif", "[MoEngage] In-app clicked: $campaignId, action=${clickData.action}")
        // Every click is tracked, whatever the action.
        camTracker.track(
            ScreenName.SM_APP, Action.CLICK,
            buildMap {
                put(EventProperty.SOURCE, "moengage_inapp")
                if (campaignId != null) put(EventProperty.CONTENT_ID, campaignId)
            }
        )
        val clickAction = clickData.action
        // Only navigation actions are routed by this listener, through the same notification path
        // as push deeplinks, and only they return true.
        if (clickAction is NavigationAction) {
            AppLogger.d("SMNotif", "[MoEngage] Navigating to: ${clickAction.navigationUrl}")
            camGlobalPropertyManager.setAppOpenSource("moengage_notification")
            deeplinkHandler.onNotificationReceived(clickAction.navigationUrl, campaignId)
            true
        } else {
            false
        }
    }

    // ── Session helpers ───────────────────────────────────────────────────────

    private fun trackSessionAnalytics(appOpenSource: String, isLanguageRestart: Boolean) {
        // A new tracker is created for each call.
        val tracker = AppOpenAnalyticsTracker(camTracker)
        // Milliseconds from process start to this point, clamped to 0 if negative. For example,
        // 12,500 ms of uptime minus a start at 11,300 ms gives 1,200 ms.
        val processStartMs = SystemClock.uptimeMillis() - Process.getStartUptimeMillis()
        val coldStartMs = if (processStartMs < 0L) 0L else processStartMs
        // Skipped on a language restart, which makes the install age 0 and skips the install check
        // below.
        val packageInfo = if (!isLanguageRestart) packageManager.getPackageInfo(packageName, 0) else null
        val daysSinceInstall = packageInfo?.let {
            // Whole days, rounded down: 71 hours since install gives 2.
            TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it.firstInstallTime)
        } ?: 0L
        lifecycleScope.launch(Dispatchers.IO) {
            // Session counts are incremented even on a language restart.
            val counts = incrementAndGetSessionCounts()
            tracker.trackAppOpenUser(
                packageInfo = packageInfo,
                isLanguageRestart = isLanguageRestart,
                counts = counts,
                appOpenSource = appOpenSource,
                coldStartMs = coldStartMs,
                daysSinceInstall = daysSinceInstall
            )
            if (packageInfo != null) {
                trackFirstInstallIfNeeded(tracker, appOpenSource, packageInfo)
            }
        }
    }

    suspend fun trackFirstInstallIfNeeded(
        tracker: AppOpenAnalyticsTracker,
        appOpenSource: String,
        packageInfo: PackageInfo
    ) {
        // Once the flag is set, this returns immediately on every later launch.
        if (userPreferencesManager.isAppInstallEventTracked()) return
        // Equal install and update times mean a fresh install rather than an update.
        if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
            // The handler's deeplink at this moment, or an empty string when there is none.
            val deeplink = deeplinkHandler.deeplink.value ?: ""
            tracker.trackInstall(
                appOpenSource = appOpenSource,
                currentScreen = "Splash_screen",
                previousScreen = "",
                deeplinkUrl = deeplink
            )
        }
        // The event is marked tracked even for an update, so an updated install never checks
        // again.
        userPreferencesManager.markAppInstallEventTracked()
    }

    // Short confirmation message shown over the current screen (e.g. after a review or an unfollow).
    fun showCustomDrawableToast(message: String) {
        // A short plain-text toast using this activity as its context.
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    // Asks before a temple is unfollowed (MandirInfoFragment's followed mark): answers true on Yes, false on No or dismiss.
    fun showUnfollowTempleDialogBox(templeName: String?, onResult: (Boolean) -> Unit) {
        // A null temple name is formatted as an empty string.
        android.app.AlertDialog.Builder(this)
            .setMessage(getString(R.string.unfollow_temple_question, templeName ?: ""))
            .setPositiveButton(R.string.yes) { _, _ -> onResult(true) }
            .setNegativeButton(R.string.no) { _, _ -> onResult(false) }
            .setOnCancelListener { onResult(false) }
            .show()
    }

    // Opens the login sheet over the current screen (the kundli screen's login button, the rewards
    // web page's goToLogin), as the kundli screen opens it for an unlocked card.
    fun showLogin() {
        // Shown with the fragment tag "login_bottomSheet".
        com.fennevia.ui.fragment.LoginBottomSheet.newInstance(true).show(supportFragmentManager, "login_bottomSheet")
    }

    companion object {
        /**
         * Read in onCreate; when true, the launch counts as a language restart, so package info
         * and the install check are skipped.
         */
        private const val EXTRA_LANGUAGE_RESTART = "extra_language_restart"
    }
}
