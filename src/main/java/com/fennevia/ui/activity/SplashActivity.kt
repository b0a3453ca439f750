/*
 * Runs the app's launch screen and decides where the user goes next. onCreate records launch state
 * in preferences, starts background setup, refreshes tokens and starts a guest user when needed,
 * then resolves a deeplink from intent extras, a notification payload, known link hosts or a
 * Branch session with a 1500 ms fallback. Every path ends in navigateNext. navigateNext picks the
 * language screen, the social login screen or MainActivity. openMainActivity and the
 * GlobalSocialLoginActivity branch call finishSplash, which logs the time since the last onResume
 * and closes the task's activities with finishAffinity.
 */
package com.fennevia.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.ActivitySplashBinding
import com.clevertap.android.sdk.CleverTapAPI
import com.creative.ipfyandroid.Ipfy
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Constants
import com.fennevia.helper.GlobalObservers
import com.fennevia.helper.ScreenView
import com.fennevia.helper.Utils.Companion.getUserOrGuestId
import com.fennevia.helper.Utils.Companion.isGlobalUser
import com.fennevia.v2.abtest.ChadavaConfig
import com.fennevia.v2.abtest.MonetisationTabConfig
import com.fennevia.v2.analytics.viewmodel.MqttViewModel
import com.fennevia.v2.authentication.model.RefreshTokenBody
import com.fennevia.v2.common.NotificationCta
import com.fennevia.v2.common.ObserverUtil
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.language.ui.screen.BaseActivity
import com.fennevia.v2.language.ui.screen.LanguageActivity
import com.fennevia.v2.language.ui.screen.LanguageFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.mandirHome.viewmodels.MainMandirViewModel
import com.fennevia.v2.sociallogin.ui.GlobalSocialLoginActivity
import com.fennevia.v2.splash.ui.SplashViewModel
import app.preferences.AppPreferences
import fn.AvatarRepository
import fn.GodSelectionStore
import gn.DeeplinkData
import io.branch.referral.Branch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sn.AppInitCoroutine
import sn.ConfigBuilderInit
import sn.ExitAnimationListener
import sn.LoadConfigCoroutine
import sn.PublicIpCoroutine
import sn.SessionCoroutine
import sn.SplashBootstrapCoroutine
import java.util.UUID

class SplashActivity : BaseActivity() {

    /**
     * Set by whichever deeplink source acts first, so the notification CTA, the deeplink extra,
     * the Branch callback and the 1500 ms fallback do not call navigateNext again after it. The
     * MANDIRR_COM and OPEN host branches never set it.
     */
    private var deeplinkHandled = false
    /**
     * Only read by the experiment-config observer; while it is true that observer returns at once.
     */
    private var isSplashShown = false
    private var isPaused = false
    /**
     * Guard for openMainActivity: the first call sets it, and any later call returns before doing
     * anything.
     */
    private var isNavigating = false

    private val appDatabase: AppDatabaseProvider by inject()
    private val analytics: Analytics by inject()
    private val prefs: AppPreferences by inject()
    private val guestAuth: GodSelectionStore by inject()
    private val tokenManager: AvatarRepository by inject()
    private val mainMandirViewModel: MainMandirViewModel by viewModel()
    private val splashViewModel: SplashViewModel by viewModel()
    private val remoteConfigDatabase: RemoteConfigDatabaseProvider by inject()
    private val mqttViewModel: MqttViewModel by viewModel()
    private val appDatabaseProvider: AppDatabaseProvider by inject()
    private val observerUtil: ObserverUtil by inject()
    /**
     * Branch reports a session here. Only the first successful report navigates, passing the
     * intent's data URI and the referring params as a string. A report with an error, or one after
     * deeplinkHandled is already set, is ignored.
     */
    private val branchCallback = Branch.BranchReferralInitListener { referringParams, error ->
        if (error == null && !deeplinkHandled) {
            deeplinkHandled = true
            navigateNext(
                DeeplinkData(
                    uri = intent?.data,
                    branchData = referringParams?.toString()
                )
            )
        }
    }
    /**
     * Reset in every onResume, so the duration finishSplash logs runs from the latest resume, not
     * from onCreate.
     */
    private var startTime = 0L
    private var launchedWithoutIntent = false

    /**
     * Returns the Koin-injected Analytics instance; the two accessors below do the same for their
     * instances.
     */
    fun getAnalyticsInstance(): Analytics {
        return analytics
    }

    fun getPrefsInstance(): AppPreferences {
        return prefs
    }


    fun getRemoteConfigDatabase(): RemoteConfigDatabaseProvider {
        return remoteConfigDatabase
    }

    /**
     * Opens MainActivity at most once per activity instance. If no language is saved, it first
     * defaults to Hindi: it stores the language code "hi", its display name and Android value, and
     * applies that locale. Global users also get language_mode_on set to true.
     */
    fun openMainActivity(deeplinkData: DeeplinkData?) {
        if (!isNavigating) {
            isNavigating = true
        } else {
            return
        }
        if (getPrefsInstance().getString("selected_language", "")?.isEmpty() == true) {
            getPrefsInstance().putString("selected_language", "hi")
            if (isGlobalUser(getPrefsInstance())) {
                getPrefsInstance().putBoolean("language_mode_on", true)
            }
            getPrefsInstance().putString("selected_language_android_value","hi")
            getPrefsInstance().putString("selected_language_name", "हिन्दी")
            localizeManager.setLocale(this, localizeManager.createLocale("hi"))
        }
        // The URI may be null, and the Branch data becomes "" when absent, so MainActivity always
        // receives both keys.
        var bundle = Bundle().apply {
            putParcelable(
                "DEEP_LINK_PARAM_KEY",
                deeplinkData?.uri
            )
            putString("deeplink_branch_data", deeplinkData?.branchData ?: "")
        }
        val intent = Intent(
            this,
            MainActivity::class.java
        ).apply {
            putExtras(bundle)
        }
        // Skips the launch once the activity is finishing or destroyed. If startActivity throws,
        // the exception is swallowed and finishSplash is not reached.
        if (!isFinishing && !isDestroyed) {
            try {
                startActivity(intent)
                finishSplash()
            } catch (_: Exception) {
            }
        }

    }

    /**
     * Logs this event on every destroy, whichever path ended the splash.
     */
    override fun onDestroy() {
        analytics.logEvent("app_open_no_properties", "app", label = "internal")
        super.onDestroy()
    }

    /**
     * Chooses the next screen. The language screen is opened only while remove_language_screen is
     * false and no language has been saved. That path does not call finishSplash, so the splash
     * activity stays behind it.
     */
    fun navigateNext(deeplinkData: DeeplinkData?) {
        getUserOrGuestId(getPrefsInstance())
        if (!prefs.getBoolean("remove_language_screen")) {
            if (getPrefsInstance().getString("selected_language", "")?.isEmpty() == true) {
                var bundle = Bundle().apply {
                    putParcelable(
                        "DEEP_LINK_PARAM_KEY",
                        deeplinkData?.uri
                    )
                    putString("deeplink_branch_data", deeplinkData?.branchData ?: "")
                    putString(
                        "language_from_page",
                        LanguageFragment.LanguageFrom.onboarding.name
                    )
                }
                val intent = Intent(
                    this,
                    LanguageActivity::class.java
                ).apply {
                    putExtras(bundle)
                }
                if (!isFinishing && !isDestroyed) {
                    startActivity(intent)
                }

                return
            }
        }
        // This branch applies the locale from the stored multi-language config before it opens
        // MainActivity.
        if (!prefs.contains("language_mode_on") && prefs.getBoolean(
                "language_mode_on"
            )
        ) {
            getRemoteConfigDatabase().getMultiLanguageDao().getAll().observe(
                this, Observer {
                    // Re-applies the saved language locale only when the stored config has a
                    // non-empty mandir_landing.god_variant_a. MainActivity opens either way. The
                    // LiveData can emit more than once, and isNavigating keeps the later emissions
                    // from launching again.
                    if (it?.mandir_landing?.god_variant_a?.isNotEmpty() == true) {
                        localizeManager.setLocale(
                            this@SplashActivity,
                            localizeManager.createLocale(
                                prefs.getString(
                                    "selected_language",
                                    ""
                                )
                            )
                        )
                    }
                    openMainActivity(deeplinkData)
                }
            )
        } else if (isGlobalUser(getPrefsInstance()) && !prefs.contains("is_user_logged_in")) {
            var bundle = Bundle().apply {
                putParcelable(
                    "DEEP_LINK_PARAM_KEY",
                    deeplinkData?.uri
                )
                putString("deeplink_branch_data", deeplinkData?.branchData ?: "")
                putString(
                    "language_from_page",
                    LanguageFragment.LanguageFrom.onboarding.name
                )
            }
            var intent = Intent(
                this,
                GlobalSocialLoginActivity::class.java
            ).apply {
                putExtras(bundle)
            }
            if (!isFinishing && !isDestroyed) {
                try {
                    startActivity(intent)
                    finishSplash()
                } catch (_: Exception) {
                }
            }
        } else {
            openMainActivity(deeplinkData)
        }
    }

    /**
     * Called only after the next activity has been started, by openMainActivity and the
     * social-login branch.
     */
    fun finishSplash() {


        // Marks onboarding as over the first time; later calls leave the existing key alone.
        if (!prefs.contains("is_onboarding_over")) {
            getPrefsInstance().saveBoolean("is_onboarding_over", true)
        }
        val endTime = System.currentTimeMillis()
        // Elapsed time since the last onResume. For example, a resume at 10000 ms and a finish at
        // 12350 ms logs "2350".
        val timeSpentMs = endTime - startTime
        analytics.logEvent("splashScreen_timespent", "user", "timespent","splashScreen", time_in_milliseconds = timeSpentMs.toString(), sendImmediately = true, rawValues= JSONObject().put("time_in_milliseconds",timeSpentMs.toString()))

        // Closes this activity and the activities below it in the same task, so the back button
        // cannot return to the splash screen.
        finishAffinity()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)

        val prefs = getPrefsInstance()

        // Caches the device's ANDROID_ID once. If the lookup throws, the preference stays empty
        // and the lookup is tried again on the next launch.
        if (prefs.getString("ANDROID_ID","").isNullOrEmpty()) {
            try {
                getPrefsInstance().saveString("ANDROID_ID",Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.ANDROID_ID))
            }catch (_:Exception){
            }
        }




        // Gives new installs the "CONTROL" value for this variant; an existing value is never
        // overwritten.
        if (getPrefsInstance().getString("variant_bottom_nav_feed_astro", "").isNullOrEmpty()) {
            getPrefsInstance().saveString("variant_bottom_nav_feed_astro", "CONTROL")
        }

        splashViewModel.getExperimentConfig()
            .observe(this, Observer { response ->
                if (isSplashShown || isFinishing || isDestroyed) {
                    return@Observer
                }
            })
        getAnalyticsInstance().logEvent("splashScreen", "app", label = "internal", sendImmediately = true, rawValues = JSONObject())




        getAnalyticsInstance().logEvent("splashScreen_impression","user","impression","splashScreen", sendImmediately = true, rawValues = JSONObject())
        // Writes -1 under the todays_last_viewed_god key on every launch.
        getPrefsInstance().putInt(-1, "todays_last_viewed_god")

        // Adds one to the session counter on each onCreate: a missing value reads as 0 and becomes
        // 1.
        getPrefsInstance().putLong(getPrefsInstance().getLong("session_number", 0) + 1, "session_number")

        try {
            val extras = intent.extras
            // Only a notification_type of exactly "sticky" reports a CleverTap viewed event,
            // because the comparison is case-sensitive. If the payload extra is not a Bundle, the
            // cast throws and the catch drops the event.
            val notificationExist = !extras?.getString("notification_type").isNullOrEmpty()
            if (notificationExist) {
                if (extras?.getString("notification_type")
                        .equals("sticky", false)
                ) {
                    val cleverTapInstance = CleverTapAPI.getDefaultInstance(applicationContext)
                    cleverTapInstance?.pushNotificationViewedEvent(extras?.get("notification_payload") as Bundle?)
                }

            }
        } catch (e: Exception) {
        }


        // GlobalScope is not tied to this activity, so this work keeps running after the splash is
        // destroyed. The lifecycleScope job below is cancelled when the activity is destroyed.
        GlobalScope.launch(Dispatchers.Default) {
            SplashBootstrapCoroutine(this@SplashActivity)
        }
        lifecycleScope.launch(Dispatchers.Default) {
            AppInitCoroutine(this@SplashActivity)
        }
        // Requests a fix token when a user or guest id exists and the has_fix_token_called flag
        // reads false. On success with data, it sets the access-token header and then hands the
        // token to handleFixToken.
        if (getUserOrGuestId(getPrefsInstance()).isNotEmpty() && !getPrefsInstance().invoke(
                "has_fix_token_called",
                false
            )
        ) {
            tokenManager.requestToken(AvatarRepository.RequestType.FixToken).observeForever { tokenResponse ->
                if (tokenResponse.success) {
                    if (tokenResponse.data != null) {
                        tokenManager.generateAccessTokenHeader(tokenResponse.data)
                        tokenManager.handleFixToken(tokenResponse.data.token, "", "", "mandir")
                    }
                }
            }
        }


        // The stored expiry is in seconds, so the current time is divided by 1000 before
        // comparing. A refresh runs when 1800 seconds or less remain, or when the token has
        // already expired. For example, expiry 1700001000 and now 1700000000 leaves 1000, so it
        // refreshes. A stored 0 means no expiry is known and skips the refresh.
        if ((prefs.getLong("access_token_expiry", 0) != 0L) && ((prefs.getLong(
                "access_token_expiry",
                0
            ) - (System.currentTimeMillis() / 1000) <= 1800))
        ) {
            // Sends the saved refresh token, or "" if none is stored. On success with data, only
            // the header is updated.
            tokenManager.requestToken(
                AvatarRepository.RequestType.GenerateAccessToken, j1_2.o(
                    RefreshTokenBody(
                        refresh_token = tokenManager.preferences.getString(
                            "refresh_token",
                            ""
                        ) ?: ""
                    )
                )
            ).observeForever { tokenResponse ->
                if (tokenResponse.success) {
                    if (tokenResponse.data != null) {
                        tokenManager.generateAccessTokenHeader(tokenResponse.data)
                    }
                }
            }
        }
        // runBlocking holds the main thread in onCreate until SessionCoroutine returns, so
        // everything below runs after it.
        runBlocking(Dispatchers.Default) {
            SessionCoroutine(this@SplashActivity)
        }

        // Global users are fixed to variant 2. Other users load god images for mandir_landing with
        // their saved variant, which defaults to variant 1. The third argument is true only while
        // app_open_count is 0 or 1.
        if (isGlobalUser(getPrefsInstance())) {
            getPrefsInstance().saveString("mandir_variant", "new_mandir_variant_2")
        } else {
            val pickCtx = mapOf("screen_name" to "mandir_landing", "user_selected" to "true")
            val startTime = System.currentTimeMillis()
            mainMandirViewModel.loadGodImages(
                pickCtx,
                prefs.getString("mandir_variant", "new_mandir_variant_1") ?: "new_mandir_variant_1",
                prefs.getInt("app_open_count", 0) < 2,
                false
            ).observe(this@SplashActivity, Observer { heroState ->
                val elapsed = System.currentTimeMillis() - startTime
                // What remains of a 4000 ms minimum: 1500 ms elapsed gives 2500, and 5000 ms
                // elapsed gives 0.
                val delay = if (elapsed<4000) 4000 - elapsed else 0
                lifecycleScope.launch {
                }
            })
        }
        // Deeplink sources are tried in this order: the "deeplink" string extra, the CTA inside a
        // "mandir" notification JSON extra, then the intent's data host. The run block below runs
        // only when there is no intent.
        intent?.let { intent ->
            when {
                intent.getStringExtra("deeplink") != null && intent.getStringExtra("deeplink")!!.isNotEmpty() -> {
                    deeplinkHandled = true
                    navigateNext(
                        DeeplinkData(
                            uri = Uri.parse(intent.getStringExtra("deeplink"))
                        )
                    )
                }

                else -> {
                    // The "mandir" extra is read as a JSON string, and its "cta" member is mapped
                    // to NotificationCta. If the CTA exists, navigation happens even when it has
                    // no deeplink (the URI is then null), and return@let skips the host checks and
                    // Branch setup.
                    if (intent.extras?.get("mandir") != null) {
                        val gson = Gson()
                        val c = gson.fromJson(
                            intent.extras?.get("mandir").toString(),
                            JsonObject::class.java
                        )
                        val cta = gson.fromJson(
                            c.get("cta"),
                            NotificationCta::class.java
                        )
                        if (cta != null) {
                            deeplinkHandled = true
                            navigateNext(
                                DeeplinkData(
                                    uri = cta.action_attr?.deeplink?.let { Uri.parse(it) }
                                )
                            )
                            return@let
                        }
                    }
                    // Links on these two hosts are stored in observerUtil and opened at once,
                    // without Branch. deeplinkHandled is not set here.
                    if (intent.data?.host == Constants.MANDIRR_COM) {
                        observerUtil.deeplink = intent.data
                        navigateNext(
                            DeeplinkData(
                                uri = intent.data
                            )
                        )
                    }else if(intent.data?.host == Constants.OPEN){
                        observerUtil.deeplink = intent.data
                        navigateNext(
                            DeeplinkData(
                                uri = intent.data
                            )
                        )
                    }else {
                        // This host is recorded in observerUtil but still resolved through Branch
                        // and the fallback below.
                        if(intent.data?.host == Constants.SRI_MANDIR_APP_LINK){
                            observerUtil.deeplink = intent.data
                        }

                        System.currentTimeMillis()
                        // Starts a Branch session for the intent data. Its result arrives later in
                        // branchCallback.
                        Branch.sessionBuilder(this)
                            .withCallback(branchCallback).withData(intent.data)
                            .init()
                        // On a successful dynamic-link lookup the app's deeplink table is cleared;
                        // failures are ignored.
                        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                                lifecycleScope.launch(Dispatchers.Main) {
                                    appDatabase.appDao().getDeeplinkDao().clearDb()
                                }
                            }
                            .addOnFailureListener(this) {
                            }
                        // If Branch has not answered within 1500 ms, the splash continues with the
                        // raw intent data so it never waits for Branch indefinitely.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!deeplinkHandled) {
                                deeplinkHandled = true
                                navigateNext(
                                    DeeplinkData(
                                        uri = intent.data
                                    )
                                )
                            }
                        }, 1500)
                    }
                }
            }
        } ?: run {

            // launchedWithoutIntent is never set to true here, so a null intent always continues
            // with no deeplink.
            if (!launchedWithoutIntent) {
                navigateNext(null)
            }
        }
        // Creates a guest user only when no guest id is stored and the user is not logged in.
        if (getPrefsInstance().getString("guestUserId", "").isNullOrEmpty() &&
            !prefs.invoke("is_user_logged_in", false)
        ) {
            guestAuth.createGuestUser(false, false)
        }
        getUserOrGuestId(getPrefsInstance())
        // The timestamp is passed to LoadConfigCoroutine together with the remote-config settings
        // built by ConfigBuilderInit.
        val configStartTime = System.currentTimeMillis()
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            ConfigBuilderInit(this)
        }
        GlobalScope.launch {
            LoadConfigCoroutine(remoteConfig, configSettings, this@SplashActivity, configStartTime)
        }
        if (getPrefsInstance().getBoolean("is_user_logged_in", false)) {
            GlobalObservers.isLoggedIn.update(true)
        }
        // splashScreen exists only on API 31 and above, hence the version check. Any exception
        // while setting the listener is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                splashScreen.setOnExitAnimationListener(ExitAnimationListener())

            } catch (_: Exception) {
            }
        }

    }


    override fun onPause() {
        super.onPause()
        // Logged on every pause, including the one caused by opening the next screen.
        getAnalyticsInstance().logEvent("splashScreen_exit","app", label = "internal", rawValues = JSONObject())
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
        ScreenView.recordScreenView(
            activity = this,
            screenName = "splash",
            analytics = getAnalyticsInstance()
        )
        // Observes etlConfig without handling its values.
        mqttViewModel.etlConfig.observe(this) {
        }
        Ipfy.getInstance1().publicIpObserver
            .observe(this) {
                // Stores the observed public IP, or an empty string when the IP is null.
                getPrefsInstance().saveString("ip_address",it.ip ?: "")
            }
        lifecycleScope.launch(Dispatchers.Default) {
            PublicIpCoroutine(this@SplashActivity,this@SplashActivity)
        }
        // A new random session id is written on every resume, so returning to this screen replaces
        // the previous id.
        getPrefsInstance().putString("session_id",UUID.randomUUID().toString())
    }



    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Builds a new ChadavaConfig from a fixed JSON literal on every call, without any network
         * or stored config. The literal has is_enabled true, default landing 1 and five
         * monetisation tabs: services, pooja, teltaza, astro and booking_history.
         */
        fun parseTeltazaConfig(): ChadavaConfig {
            val gson = Gson()
            val json = "{\"is_enabled\":true,\"default_landing\":1,\"section_header\":\"श्री मंदिर सेवाएँ\",\"teltaza_cart_invalidation_time\":24,\"default_landing_name\":\"teltaza\",\"monetisation_tabs\":[{\"title\":\"पुण्य कार्य\",\"icon\":\"https://assets.example/images/orig/oBCYtgpXChVy7D2SH36DugaYnKFRglP5.png\",\"name\":\"services\",\"is_enabled\":true},{\"title\":\"पूजा सेवा\",\"icon\":\"https://assets.example/images/orig/wD1HxoCYoW411abvT8AO6JNwUwgtoFR8.png?w=1080&amp;h=1080\",\"name\":\"pooja\",\"is_enabled\":true},{\"title\":\"प्रसाद चढ़ाएं\",\"icon\":\"https://assets.example/images/orig/qnYLMNe6TEqBef3wBycT7NnHVyrzMbgk.png?w=1080&amp;h=1080\",\"name\":\"teltaza\",\"is_enabled\":true},{\"title\":\"ज्योतिषी\",\"icon\":\"https://assets.example/yoda/1692789274661.webp\",\"name\":\"astro\",\"is_enabled\":true},{\"title\":\"सम्पन्न सेवाएँ\",\"icon\":\"https://assets.example/images/orig/447mg0U63B5RerM1npoCJyS0rOwShYdw.png?w=1080&amp;h=1080\",\"name\":\"booking_history\",\"is_enabled\":true}]}"
            return gson.fromJson(json, ChadavaConfig::class.java)
        }
        /**
         * Like parseTeltazaConfig, but the result is a MonetisationTabConfig. In this literal both
         * the top-level is_enabled and the onboarding is_enabled are false. It also has onboarding
         * entries for teltaza, pooja, services and generic, and the same five tabs.
         */
        fun parseMonetisationTabConfig(): MonetisationTabConfig {
            val gson = Gson()
            val json = "{\"is_enabled\":false,\"default_landing\":1,\"section_header\":\"Sri Mandir Services\",\"teltaza_cart_invalidation_time\":24,\"default_landing_name\":\"teltaza\",\"onboarding\":{\"is_enabled\":false,\"onboarding_invalidation_time\":10,\"teltaza\":{\"icon_url\":\"https://assets.example/images/orig/PpIj0joYBLltrSrNAmPa3nfAqADctxZw.webp\",\"title\":\"अब भारत के प्रसिद्ध तीर्थ स्थलों में\",\"sub_title\":\"घर बैठे चढ़ाएं भेंट, कमाएं पुण्य\",\"cta_text\":\"अभी चढ़ाएं\",\"cta_deeplink\":\"\",\"media\":{\"media_type\":\"image\",\"media_url\":\"https://assets.example/images/orig/aeCp8ehPavKZYdsY6M0RPHK7UwnHcIJy.webp\"}},\"pooja\":{\"icon_url\":\"https://assets.example/images/orig/PpIj0joYBLltrSrNAmPa3nfAqADctxZw.webp\",\"title\":\"अब भारत के प्रसिद्ध तीर्थ स्थलों में\",\"sub_title\":\"घर बैठे कराएं पूजा, कमाएं पुण्य\",\"cta_text\":\"अभी पूजा कराएं\",\"cta_deeplink\":\"\",\"media\":{\"media_type\":\"image\",\"media_url\":\"https://assets.example/images/orig/aeCp8ehPavKZYdsY6M0RPHK7UwnHcIJy.webp\"}},\"services\":{\"icon_url\":\"https://assets.example/images/orig/PpIj0joYBLltrSrNAmPa3nfAqADctxZw.webp\",\"title\":\"अब घर बैठे, भारत के प्रसिद्ध तीर्थ स्थलों में\",\"sub_title\":\"चढ़ाएं भेंट, कराएं पूजा और कमाएं पुण्य आगे बढ़ें और देखे आज के पुण्य कार्य\",\"cta_text\":\"आगे बढ़ें\",\"cta_deeplink\":\"\",\"media\":{\"media_type\":\"image\",\"media_url\":\"https://assets.example/images/orig/aeCp8ehPavKZYdsY6M0RPHK7UwnHcIJy.webp\"}},\"generic\":{\"icon_url\":\"https://assets.example/images/orig/PpIj0joYBLltrSrNAmPa3nfAqADctxZw.webp\",\"title\":\"अब घर बैठे, भारत के प्रसिद्ध तीर्थ स्थलों में\",\"sub_title\":\"चढ़ाएं भेंट, कराएं पूजा और कमाएं पुण्य आगे बढ़ें और देखे आज के पुण्य कार्य\",\"cta_text\":\"आगे बढ़ें\",\"cta_deeplink\":\"\",\"media\":{\"media_type\":\"image\",\"media_url\":\"https://assets.example/images/orig/aeCp8ehPavKZYdsY6M0RPHK7UwnHcIJy.webp\"}}},\"monetisation_tabs\":[{\"title\":\"पुण्य कार्य\",\"icon\":\"https://assets.example/images/orig/oBCYtgpXChVy7D2SH36DugaYnKFRglP5.png\",\"name\":\"services\",\"is_enabled\":true},{\"title\":\"पूजा सेवा\",\"icon\":\"https://assets.example/images/orig/wD1HxoCYoW411abvT8AO6JNwUwgtoFR8.png?w=1080&amp;h=1080\",\"name\":\"pooja\",\"is_enabled\":true},{\"title\":\"प्रसाद चढ़ाएं\",\"icon\":\"https://assets.example/images/orig/qnYLMNe6TEqBef3wBycT7NnHVyrzMbgk.png?w=1080&amp;h=1080\",\"name\":\"teltaza\",\"is_enabled\":true},{\"title\":\"ज्योतिषी\",\"icon\":\"https://assets.example/yoda/1692789274661.webp\",\"name\":\"astro\",\"is_enabled\":true},{\"title\":\"सम्पन्न सेवाएँ\",\"icon\":\"https://assets.example/images/orig/447mg0U63B5RerM1npoCJyS0rOwShYdw.png?w=1080&amp;h=1080\",\"name\":\"booking_history\",\"is_enabled\":true}]}"
            return gson.fromJson(json, MonetisationTabConfig::class.java)
        }
    }

}
