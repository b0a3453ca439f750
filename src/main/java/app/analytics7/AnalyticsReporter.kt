/*
 * Builds analytics properties from stored preferences, device state and attribution data, and
 * pushes them to the tracker as global, user and device properties. UTM values pass through
 * buildUtmData, which merges per-call overrides with stored values and updates the shared
 * AppLaunchState fields. trackUserProperties is the broad refresh: it sends UTM, language, login
 * and membership data, then calls sendInstallData, sendExperiments and sendFirstLaunchData in
 * turn. Call order matters because later device-property writes replace earlier ones. For example,
 * trackDeviceProperties resets APP_OPEN_SOURCE to "organic" and SESSION_OF_THE_DAY to "1".
 */
package app.analytics7

import analytics4.CamAnalyticsTracker
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.NotificationManagerCompat
import app.experiment.CacheEntryMarker
import app.language.LanguageManager
import app.language.TimeZoneAliases as TimezoneAliases
import app.membership.CampaignManager
import app.membership.MembershipState
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.puja.common.AppLaunchState.appOpenSource
import app.puja.common.AppLaunchState.appOpenSourceType
import app.puja.common.AppLaunchState.lastUtmCampaign
import app.puja.common.AppLaunchState.lastUtmMedium
import app.puja.common.AppLaunchState.lastUtmSource
import app.util2.AppHelpers
import com.a4b.cam.constants.DeviceSuperProperty
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.UserProperty
import org.json.JSONObject
import speedtest.SpeedTestManager
import app.ui6.AppLanguage
import app.ui6.AppScreens
import app.ui6.CountryCodeResolver
import app.ui6.cityHash
import timezones.currentTimezoneId
import io.ktor.http.Url
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AnalyticsReporter(
    private val context: Context,
    val tracker: CamAnalyticsTracker,
    private val userPreferences: AppPreferences,
    private val languageManager: LanguageManager,
    private val internetSpeedManager: SpeedTestManager,
    val tokenManager: TokenManager,
    private val experimentRepository: CacheEntryMarker,
    private val membershipRepository: CampaignManager,
    private val appVersion: String
) {

    /**
     * Resolved once on first use. A lookup failure is cached as null, so build number and install
     * dates fall back to empty or 0 for the life of this instance.
     */
    private val packageInfo = lazy {
        try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
    }

    @Volatile
    var deepLinkUrl: String = ""

    /** The id the attribution report goes under: the signed-in user's id, empty when logged out. */
    suspend fun getIdRef(): String = tokenManager.getUserId().orEmpty()

    /** A fresh id for a report with no user id. */
    fun getNextId(): String = java.util.UUID.randomUUID().toString()

    /**
     * Suspends for as long as the experiments flow keeps emitting, so it belongs in its own
     * coroutine. Each non-empty map replaces the EXPERIMENTS global property with a JSON object of
     * the same key/value pairs. An empty emission is skipped, leaving the previous value in place.
     */
    suspend fun observeExperiments() {
        experimentRepository.experiments.collect { experiments ->
            if (experiments.isEmpty()) return@collect
            val experimentsJson = JSONObject()
            experiments.forEach { (key, value) -> experimentsJson.put(key, value) }
            tracker.setGlobalProperties(mapOf(SuperProperty.EXPERIMENTS to experimentsJson))
        }
    }

    /**
     * With default arguments every UTM field comes from storage. The same JSON object goes out as
     * both the global and the user LATEST_UTM_DATA, so the two stay in step.
     */
    suspend fun updateProperties(data: UtmOverrides = UtmOverrides(), referrer: String = "") {
        val utmJson = buildUtmData(data)
        tracker.setGlobalProperties(mapOf(SuperProperty.LATEST_UTM_DATA to utmJson))

        tracker.setUserAndJsonProperties(
            buildMap {
                put(UserProperty.LATEST_UTM_DATA, utmJson)
                // A blank referrer adds no LATEST_REFERRER entry, rather than sending an empty
                // one.
                if (referrer.isNotBlank()) {
                    put(UserProperty.LATEST_REFERRER, referrer)
                }
            }
        )
    }

    // Conversion data was stored (AppsFlyer): LATEST_UTM_DATA is sent again with it.
    suspend fun syncProperties() = updateProperties()

    // A deeplink's utm_* query parameters (DeeplinkHandler.utmParams); missing ones keep the stored values.
    suspend fun setUtmParams(utm: Map<String, String>) = trackUtmParams(
        utm["utm_source"].orEmpty(), utm["utm_medium"].orEmpty(), utm["utm_campaign"].orEmpty(),
        utm["utm_content"].orEmpty(), utm["utm_term"].orEmpty()
    )

    /**
     * Only forwards to sendInstallData, which returns early when no install attribution is stored.
     */
    suspend fun handleInstall() {
        sendInstallData()
    }

    /**
     * Fields are sent as given; buildUtmData replaces each blank field with its stored value.
     */
    suspend fun trackUtmParams(
        utmSource: String,
        utmMedium: String,
        utmCampaign: String,
        utmContent: String,
        utmTerm: String
    ) {
        updateProperties(
            data = UtmOverrides(
                utmSource = utmSource,
                utmMedium = utmMedium,
                utmCampaign = utmCampaign,
                utmContent = utmContent,
                utmTerm = utmTerm
            )
        )
    }

    // An ad link's campaign (FacebookDeeplinkHandler); a null campaign, content and term keep the
    // stored values, as blank overrides do in buildUtmData.
    suspend fun collectCampaignDetails(adSource: String, adMedium: String, adCampaign: String?) {
        // The ad campaign is forwarded as a UTM source, medium and campaign; empty content and
        // term are then filled from storage.
        trackUtmParams(
            utmSource = adSource,
            utmMedium = adMedium,
            utmCampaign = adCampaign.orEmpty(),
            utmContent = "",
            utmTerm = ""
        )
    }

    // Blank values in the overrides fall back to the stored UTM values.
    suspend fun buildUtmData(data: UtmOverrides): JSONObject {
        // Each field falls back separately. With source "ads", stored medium "cpc" and no stored
        // campaign, the result is ads / cpc / "".
        val utmSource = data.utmSource.ifBlank { userPreferences.getUtmSource().orEmpty() }
        val utmMedium = data.utmMedium.ifBlank { userPreferences.getUtmMedium().orEmpty() }
        val utmCampaign = data.utmCampaign.ifBlank { userPreferences.getUtmCampaign().orEmpty() }
        val utmContent = data.utmContent.ifBlank { userPreferences.getUtmContent().orEmpty() }
        val utmTerm = data.utmTerm.ifBlank { userPreferences.getUtmTerm().orEmpty() }
        val appsflyerRaw = userPreferences.getAppsflyerConversionDataJson().orEmpty()
        val facebookRaw = userPreferences.getFacebookConversionDataJson().orEmpty()
        val appStore = userPreferences.getInstallInstallerPackageName().orEmpty()

        // Only non-blank values update the shared AppLaunchState fields. A blank result leaves the
        // last seen source, medium or campaign in place.
        if (utmSource.isNotBlank()) lastUtmSource = utmSource
        if (utmMedium.isNotBlank()) lastUtmMedium = utmMedium
        if (utmCampaign.isNotBlank()) lastUtmCampaign = utmCampaign

        val utm = JSONObject().apply {
            put("utm_source", utmSource)
            put("utm_medium", utmMedium)
            put("utm_campaign", utmCampaign)
            put("utm_content", utmContent)
            put("utm_term", utmTerm)
            put("app_store", appStore)
            // Capture time in epoch seconds, not milliseconds.
            put("captured_at", System.currentTimeMillis() / 1000L)
            // Stored conversion data is embedded as a nested object when it parses as JSON.
            // Otherwise the raw string is kept, so malformed data is still reported.
            if (appsflyerRaw.isNotEmpty()) {
                try {
                    put("appsflyer_conversion_data", JSONObject(appsflyerRaw))
                } catch (e: Exception) {
                    put("appsflyer_conversion_data", appsflyerRaw)
                }
            }
            if (facebookRaw.isNotEmpty()) {
                try {
                    put("facebook_conversion_data", JSONObject(facebookRaw))
                } catch (e: Exception) {
                    put("facebook_conversion_data", facebookRaw)
                }
            }
        }

        return utm
    }

    /**
     * Fills UTM data only on first capture. Nothing happens if any stored UTM field is non-blank,
     * or if every new field is blank.
     */
    suspend fun loadUtmParams(
        utmSource: String,
        utmMedium: String,
        utmCampaign: String,
        utmContent: String,
        utmTerm: String
    ) {
        val storedAny = listOf(
            userPreferences.getUtmSource(),
            userPreferences.getUtmMedium(),
            userPreferences.getUtmCampaign(),
            userPreferences.getUtmContent(),
            userPreferences.getUtmTerm()
        ).any { !it.isNullOrBlank() }

        val hasNewUtms = listOf(utmSource, utmMedium, utmCampaign, utmContent, utmTerm)
            .any { it.isNotBlank() }

        // Example: stored source "ads" with new source "mail" returns here, and stored values win.
        // With nothing stored and new medium "cpc", tracking goes ahead and the other blank fields
        // stay empty.
        if (storedAny || !hasNewUtms) return

        trackUtmParams(
            utmSource = utmSource,
            utmMedium = utmMedium,
            utmCampaign = utmCampaign,
            utmContent = utmContent,
            utmTerm = utmTerm
        )
    }

    /**
     * The shared AppLaunchState source and type change only for a non-blank source. The device
     * property below is set to the raw value even when blank.
     */
    fun setAppOpenSource(source: String) {
        val resolved = source.takeIf { it.isNotBlank() }
        if (resolved != null) {
            appOpenSource = resolved
            // Checks run in order, so any source containing "notification", in any case, is typed
            // "notification" before the exact matches. "organic" and the ad names must match
            // exactly and case-sensitively. Anything else, such as "share_link", is typed
            // "deeplink".
            appOpenSourceType = when {
                resolved.contains("notification", ignoreCase = true) -> "notification"
                resolved == "organic" -> "organic"
                resolved == "facebook_ad" || resolved == "google_ads" || resolved == "google_ad" -> "AD"
                else -> "deeplink"
            }
        }
        tracker.setDeviceProperties(
            mapOf(DeviceSuperProperty.APP_OPEN_SOURCE to source)
        )
    }

    // An ad or deeplink source from the attribution SDKs counts as the app open source.
    fun setAttributionSource(source: String) = setAppOpenSource(source)

    /**
     * Exposes the injected membership repository under another name; no separate instance is
     * created.
     */
    val membershipManager: CampaignManager get() = membershipRepository

    /**
     * Delegates to the companion's resolveMemberStatus so callers outside this class use the same
     * mapping.
     */
    fun memberStatus(isLoggedIn: Boolean?, membership: MembershipState?): String? = resolveMemberStatus(isLoggedIn, membership)

    // A null status leaves the last one in place; global and user properties get the same value.
    fun setMemberStatus(status: String?) {
        if (status == null) return
        tracker.setGlobalProperties(mapOf(SuperProperty.MEMBER_STATUS to status))
        tracker.setUserAndJsonProperties(mapOf(UserProperty.MEMBER_STATUS to status))
    }

    /**
     * Each platform probe is wrapped so that a failure degrades to "" or "false" instead of
     * aborting the whole property push.
     */
    fun trackDeviceProperties() {
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        } catch (_: Exception) {
            ""
        }

        val carrier = try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.networkOperatorName.orEmpty()
        } catch (_: Exception) {
            ""
        }

        val appBuildNumber = try {
            packageInfo.value?.let {
                // API 28+ has longVersionCode, which holds the full 64-bit code; older releases
                // only have the int versionCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    @Suppress("DEPRECATION")
                    it.longVersionCode.toString()
                } else {
                    @Suppress("DEPRECATION")
                    it.versionCode.toString()
                }
            } ?: ""
        } catch (_: Exception) {
            ""
        }

        val displayMetrics = context.resources.displayMetrics

        val bluetoothEnabled = try {
            val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            val adapter = manager?.adapter
            adapter?.isEnabled?.toString() ?: "false"
        } catch (_: Exception) {
            "false"
        }

        // Set once inside the run block so the temporary manager and network values stay local.
        val isOnline: Boolean
        val isWifiConnected: Boolean
        run {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val network = cm?.activeNetwork
            val caps = if (network != null) cm?.getNetworkCapabilities(network) else null
            // "Online" only means the active network reported a capabilities object. Internet
            // validation is not checked.
            isOnline = caps != null
            isWifiConnected = caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        }

        // Uses day-month-year in the default locale, for example "05-03-2024"-style strings, taken
        // at call time.
        val currentDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            .format(Date())

        val languageCode = languageManager.resolveLanguage()
        val pageLanguage = languageManager.getContentLanguage()
        // The segment is derived from the Android id, so the same device keeps the same segment.
        // An unreadable id hashes the empty string.
        val deviceSegment = cityHash(androidId).toString()

        // An alias mapping, when present, replaces the zone id before the country lookup, so both
        // properties use the normalised id.
        val tzId = currentTimezoneId().let {
            TimezoneAliases.aliases[it] ?: it
        }
        val countryCode = CountryCodeResolver.countryFor(tzId)

        tracker.setDeviceProperties(
            mapOf(
                DeviceSuperProperty.APP_VERSION to appVersion,
                DeviceSuperProperty.APP_BUILD_NUMBER to appBuildNumber,
                DeviceSuperProperty.PLATFORM to "Android",
                DeviceSuperProperty.OS to "Android",
                DeviceSuperProperty.OS_VERSION to Build.VERSION.RELEASE,
                DeviceSuperProperty.BRAND to Build.BRAND,
                DeviceSuperProperty.MANUFACTURER to Build.MANUFACTURER,
                DeviceSuperProperty.MODEL to Build.MODEL,
                DeviceSuperProperty.ANDROID_ID to androidId,
                DeviceSuperProperty.DEVICE_ID to androidId,
                DeviceSuperProperty.HAS_NFC to context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC).toString(),
                DeviceSuperProperty.CARRIER to carrier,
                DeviceSuperProperty.BLUETOOTH_ENABLED to bluetoothEnabled,
                DeviceSuperProperty.SCREEN_DPI to displayMetrics.densityDpi.toString(),
                DeviceSuperProperty.SCREEN_HEIGHT to displayMetrics.heightPixels.toString(),
                DeviceSuperProperty.SCREEN_WIDTH to displayMetrics.widthPixels.toString(),
                DeviceSuperProperty.WIFI to isWifiConnected.toString(),
                DeviceSuperProperty.ONLINE_STATUS to if (isOnline) "online" else "offline",
                DeviceSuperProperty.LAST_STORED_IP to AppHelpers.lastStoredIp(context),
                DeviceSuperProperty.SUBPLATFORM to (if (context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"),
                DeviceSuperProperty.DATE to currentDate,
                DeviceSuperProperty.APP_OPEN_SOURCE to "organic",
                DeviceSuperProperty.SESSION_OF_THE_DAY to "1",
                DeviceSuperProperty.SYSTEM_ID to androidId,
                DeviceSuperProperty.COUNTRY_CODE to countryCode,
                DeviceSuperProperty.TIMEZONE to tzId
            )
        )

        val notificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled().toString()
        tracker.setGlobalProperties(
            buildMap {
                put(SuperProperty.LANGUAGE, languageCode)
                put(SuperProperty.CONTENT_LANGUAGE, pageLanguage)
                put(SuperProperty.DEVICE_SEGMENT, deviceSegment)
                put(SuperProperty.NOTIFICATION_ENABLED, notificationEnabled)
                // IS_LOGGED_IN is sent only when the auth state is known; a null state leaves any
                // earlier value untouched.
                tokenManager.authState.value?.let { put(SuperProperty.IS_LOGGED_IN, it.toString()) }
            }
        )

        tracker.setUserAndJsonProperties(
            mapOf(
                UserProperty.DEVICE_SEGMENT to deviceSegment,
                UserProperty.ANDROID_ID to androidId,
                UserProperty.DEVICE_ID to androidId,
                UserProperty.LANGUAGE to languageCode,
                UserProperty.CONTENT_LANGUAGE to pageLanguage,
                UserProperty.TIMEZONE to tzId,
                UserProperty.COUNTRY_CODE to countryCode
            )
        )
    }

    /**
     * Synchronous, one-shot counterpart of observeExperiments. It is used with a snapshot of the
     * current experiments and also skips empty maps.
     */
    fun sendExperiments(experiments: Map<String, String>) {
        if (experiments.isEmpty()) return
        val experimentsJson = JSONObject()
        experiments.forEach { (key, value) -> experimentsJson.put(key, value) }
        tracker.setGlobalProperties(mapOf(SuperProperty.EXPERIMENTS to experimentsJson))
    }

    /**
     * Full refresh of user-level properties. It ends by sending install data, experiments and
     * first-launch data, so a single call brings all of these up to date.
     */
    suspend fun trackUserProperties() {
        val languageCode = languageManager.resolveLanguage()
        val pageLanguage = languageManager.getContentLanguage()
        // "true" only when the resolved language code equals the English code exactly.
        val isEnglishMode = (languageCode == AppLanguage.ENGLISH.code).toString()
        val alarmEnabled = AppScreens.areNotificationsEnabled().toString()
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        } catch (_: Exception) {
            ""
        }
        val deviceSegment = cityHash(androidId).toString()
        val tzId = currentTimezoneId().let {
            TimezoneAliases.aliases[it] ?: it
        }
        val countryCode = CountryCodeResolver.countryFor(tzId)
        // Built from stored values only, with no overrides. It still updates the shared lastUtm*
        // fields through buildUtmData.
        val utmData = buildUtmData(UtmOverrides())

        tracker.setGlobalProperties(
            buildMap {
                put(SuperProperty.LANGUAGE, languageCode)
                put(SuperProperty.CONTENT_LANGUAGE, pageLanguage)
                put(SuperProperty.ENGLISH_MODE, isEnglishMode)
                put(SuperProperty.NOTIFICATION_ENABLED, alarmEnabled)
                put(SuperProperty.DEVICE_SEGMENT, deviceSegment)
                put(SuperProperty.COUNT_ALARM, "0")
                put(SuperProperty.LATEST_UTM_DATA, utmData)

                deepLinkUrl.takeIf { it.isNotBlank() }?.let {
                    put(SuperProperty.DEEPLINK_URL, it)
                }

                // Placeholder login data is sent only for an explicit false. A null auth state
                // sends nothing, so no logged-out record is written while the state is still
                // unknown.
                if (tokenManager.authState.value == false) {
                    put(
                        SuperProperty.LOGIN_DATA,
                        JSONObject().apply {
                            put("days_active", 0)
                            put("login_status", false)
                            put("first_login_date", JSONObject.NULL)
                            put("last_login_date", JSONObject.NULL)
                            put("last_app_open_date", System.currentTimeMillis() / 1000L)
                        }
                    )
                }

                // With logged out this sends "none"; logged in sends the membership status.
                // Unknown auth, or logged in with no status, adds no MEMBER_STATUS entry.
                resolveMemberStatus(
                    isLoggedIn = tokenManager.authState.value,
                    membership = membershipRepository.observableState.value
                )?.let { put(SuperProperty.MEMBER_STATUS, it) }
            }
        )

        tracker.setUserAndJsonProperties(
            mapOf(
                UserProperty.LATEST_UTM_DATA to utmData,
                UserProperty.TIMEZONE to tzId,
                UserProperty.COUNTRY_CODE to countryCode,
                UserProperty.DEVICE_SEGMENT to deviceSegment
            )
        )

        tracker.setDeviceProperties(
            mapOf(
                DeviceSuperProperty.COUNTRY_CODE to countryCode,
                DeviceSuperProperty.TIMEZONE to tzId,
                DeviceSuperProperty.INTERNET_SPEED to internetSpeedManager.currentSpeedBps,
                DeviceSuperProperty.INTERNET_SPEED_TIER to internetSpeedManager.currentTier,
                DeviceSuperProperty.LAST_STORED_IP to AppHelpers.lastStoredIp(context)
            )
        )

        // sendFirstLaunchData runs last so its SESSION_OF_THE_DAY replaces any "1" written earlier
        // by trackDeviceProperties.
        sendInstallData()
        sendExperiments(experimentRepository.experiments.value)
        sendFirstLaunchData()
    }

    /**
     * Reads the install-time attribution snapshot, which is stored separately from the latest UTM
     * values used by buildUtmData.
     */
    suspend fun sendInstallData() {
        val utmSource = userPreferences.getInstallUtmSource()
        val utmMedium = userPreferences.getInstallUtmMedium()
        val utmCampaign = userPreferences.getInstallUtmCampaign()
        val utmContent = userPreferences.getInstallUtmContent()
        val utmTerm = userPreferences.getInstallUtmTerm()
        val deeplinkRaw = userPreferences.getAppsflyerDeeplinkPayloadJson().orEmpty()
        val rawReferrer = userPreferences.getInstallReferrerRaw().orEmpty()
        val referralLink = userPreferences.getInstallLandingDeeplinkUrl()
        val appStore = userPreferences.getInstallInstallerPackageName().orEmpty()

        val hasUtmData = listOf(utmSource, utmMedium, utmCampaign, utmContent, utmTerm)
            .any { !it.isNullOrBlank() }

        // Nothing is sent unless at least one install signal is stored: a UTM field, deeplink
        // payload, referrer, landing link or installer package name.
        if (!hasUtmData && deeplinkRaw.isEmpty() && rawReferrer.isEmpty() && referralLink.isNullOrBlank() && appStore.isEmpty()) {
            return
        }

        val info = packageInfo.value
        // Install and update times are converted to epoch seconds; missing package info gives 0
        // for both.
        val firstInstallDate = (info?.firstInstallTime ?: 0L) / 1000L
        val lastInstallDate = (info?.lastUpdateTime ?: 0L) / 1000L
        val appsflyerRaw = userPreferences.getInstallAppsflyerConversionDataJson().orEmpty()
        val facebookRaw = userPreferences.getInstallFacebookConversionDataJson().orEmpty()

        val installData = JSONObject().apply {
            put("install_utm_source", utmSource.orEmpty())
            put("install_utm_campaign", utmCampaign.orEmpty())
            put("install_utm_medium", utmMedium.orEmpty())
            put("install_utm_content", utmContent.orEmpty())
            put("install_utm_term", utmTerm.orEmpty())
            // Null or empty source reports "organic". A whitespace-only source is passed through
            // as is, because only emptiness is checked here.
            put("install_source", utmSource.takeUnless { it.isNullOrEmpty() } ?: "organic")
            put("app_store", appStore)
            put("first_install_date", firstInstallDate)
            put("last_install_date", lastInstallDate)
            if (deeplinkRaw.isNotEmpty()) {
                try {
                    put("install_deeplink", JSONObject(deeplinkRaw))
                } catch (_: Exception) {
                    put("install_deeplink", deeplinkRaw)
                }
            } else {
                // Without a stored payload the deeplink is reported as the string "organic" rather
                // than left out.
                put("install_deeplink", "organic")
            }
            if (appsflyerRaw.isNotEmpty()) {
                try {
                    put("appsflyer_conversion_data", JSONObject(appsflyerRaw))
                } catch (_: Exception) {
                    put("appsflyer_conversion_data", appsflyerRaw)
                }
            }
            if (facebookRaw.isNotEmpty()) {
                try {
                    put("facebook_conversion_data", JSONObject(facebookRaw))
                } catch (_: Exception) {
                    put("facebook_conversion_data", facebookRaw)
                }
            }
        }

        // Query parameters of the landing link become a flat map. Only the first value of a
        // repeated name is kept, and a link that fails to parse yields an empty map. For example,
        // "...?a=1&a=2&b=" gives a=1, b="".
        val queryParams = referralLink?.let { link ->
            runCatching {
                val uri = Url(link)
                uri.parameters.names().associateWith { name -> uri.parameters[name].orEmpty() }
            }.getOrNull().orEmpty()
        } ?: emptyMap()

        // Always present, even without a landing link, in which case url is "" and params is an
        // empty object.
        installData.put(
            "deeplink",
            JSONObject().apply {
                put("url", referralLink.orEmpty())
                put("params", JSONObject().apply {
                    queryParams.forEach { (key, value) ->
                        put(key, value)
                    }
                })
            }
        )

        val referrerData = JSONObject().apply {
            put("install_referrer", rawReferrer)
            put("referral_link", "")
        }

        // Global and user properties receive the same JSON objects, so the install data matches in
        // both.
        tracker.setGlobalProperties(
            mapOf(
                SuperProperty.INSTALL_DATA to installData,
                SuperProperty.REFERRER_DATA to referrerData
            )
        )

        tracker.setUserAndJsonProperties(
            mapOf(
                UserProperty.INSTALL_DATA to installData,
                UserProperty.REFERRER_DATA to referrerData
            )
        )
    }

    /**
     * The first launch is flagged when the stored session count is 0 or below.
     */
    suspend fun sendFirstLaunchData() {
        val firstLaunch = (userPreferences.getSessionCount() <= 0L).toString()
        // The daily session counter is only read on API 26+; otherwise it counts as the first session.
        val sessionOfTheDay = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A count of 0 is raised to 1, so the current session is always counted. For
                // example, 0 gives "1" and 3 gives "3".
                userPreferences.getDailySessionCountToday().coerceAtLeast(1L)
            } else {
                1L
            }
            ).toString()

        tracker.setDeviceProperties(
            mapOf(
                DeviceSuperProperty.IS_FIRST_LAUNCH to firstLaunch,
                DeviceSuperProperty.SESSION_OF_THE_DAY to sessionOfTheDay
            )
        )
    }

    companion object {
        /**
         * Maps auth and membership to a status. Explicitly logged out gives "none", logged in
         * gives the membership's status, possibly null, and unknown auth gives null.
         * setMemberStatus and trackUserProperties both skip null, so an unknown state leaves the
         * last status in place.
         */
        fun resolveMemberStatus(isLoggedIn: Boolean?, membership: MembershipState?): String? = when (isLoggedIn) {
            false -> "none"
            true -> membership?.status
            null -> null
        }
    }
}
