/*
 * Builds the app's attribution report from device, package and stored referral data, and sends it
 * to the analytics tracker once the login state is known. collectAppInfo reads language,
 * notification, session and package details into AppProperties. buildPayload merges those install
 * dates with the stored install-time and latest UTM values, referrer and conversion JSON into
 * UtmProperties. collectOnce waits for the first non-null auth state, then runs both steps in that
 * order and flattens the result into a "Link" object on a single tracked event.
 * updateUserProperties hands each auth state to LoginStateCollector for as long as the flow stays
 * active.
 */
package app.analytics7

import android.content.Context
import android.os.Build
import app.ui6.AppLanguage
import app.ui6.AppScreens
import app.language.LanguageManager
import app.dispatch4.ProfileRepository
import app.preferences.AppPreferences
import app.preferences.TokenManager
import analytics4.CamAnalyticsTracker
import io.ktor.http.Url
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Holds no mutable state of its own; every report is rebuilt from the injected managers, so two
 * reports can differ only through what those managers return.
 */
class AttributionReporter(
    val context: Context,
    val camTracker: CamAnalyticsTracker,
    val tokenManager: TokenManager,
    val userPreferencesManager: AppPreferences,
    private val languageManager: LanguageManager,
    val profileRepository: ProfileRepository,
    val globalPropertyManager: AnalyticsReporter
) {
    /**
     * Snapshot of device and package facts; the session count is kept as a string, and install
     * times are whole seconds since the epoch, with 0 when package info could not be read.
     */
    data class AppProperties(
        val currentLanguage: String,
        val currentContentLanguage: String,
        val isEnglishUser: Boolean,
        val isNotificationAllowed: Boolean,
        val appVersionName: String,
        val appVersionCode: String,
        val appSessionCount: String,
        val firstInstallDateSec: Long,
        val lastInstallDateSec: Long
    )

    /**
     * The three UTM strings are the latest (not install-time) values; the JSON objects hold the
     * full install, referrer and latest-link captures.
     */
    data class UtmProperties(
        val utmSource: String,
        val utmMedium: String,
        val utmCampaign: String,
        val installReference: JSONObject,
        val linkReference: JSONObject,
        val utmReference: JSONObject
    )

    /**
     * Language and notification values are read before the try, so a package lookup failure only
     * blanks the four package fields and never the language or session data.
     */
    suspend fun collectAppInfo(): AppProperties {
        val currentLanguage = languageManager.resolveLanguage()
        val currentContentLanguage = languageManager.getContentLanguage()
        val isEnglishUser = currentLanguage == AppLanguage.ENGLISH.code
        val isNotificationAllowed = AppScreens.areNotificationsEnabled()
        val appSessionCount = userPreferencesManager.getSessionCount().toString()

        var firstInstallDateSec: Long
        var lastInstallDateSec: Long
        var appVersionName: String
        var appVersionCode: String

        try {
            val packageManager = context.getPackageManager()
            val packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
            appVersionName = packageInfo.versionName ?: ""
            // From API 28 the long version code is used, which includes the major version bits;
            // older devices only have the int versionCode.
            appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.getLongVersionCode().toString()
            } else {
                @Suppress("deprecation")
                packageInfo.versionCode.toString()
            }
            // Package times are in milliseconds and are cut to seconds by integer division, e.g.
            // 1700000000999 becomes 1700000000.
            firstInstallDateSec = (packageInfo.firstInstallTime / 1000L)
            lastInstallDateSec = (packageInfo.lastUpdateTime / 1000L)
        } catch (_: Exception) {
            appVersionName = ""
            appVersionCode = ""
            firstInstallDateSec = 0L
            lastInstallDateSec = 0L
        }

        return AppProperties(
            currentLanguage,
            currentContentLanguage,
            isEnglishUser,
            isNotificationAllowed,
            appVersionName,
            appVersionCode,
            appSessionCount,
            firstInstallDateSec,
            lastInstallDateSec
        )
    }

    /**
     * Of appProperties only the two install dates are used. Every missing stored string becomes
     * "", and empty JSON strings leave their key out, except install_deeplink, which falls back to
     * "organic".
     */
    suspend fun buildPayload(appProperties: AppProperties): UtmProperties {
        val installUtmSourceLocal = userPreferencesManager.getInstallUtmSource() ?: ""
        val installUtmMediumLocal = userPreferencesManager.getInstallUtmMedium() ?: ""
        val installUtmCampaignLocal = userPreferencesManager.getInstallUtmCampaign() ?: ""
        val installUtmContentLocal = userPreferencesManager.getInstallUtmContent() ?: ""
        val installUtmTermLocal = userPreferencesManager.getInstallUtmTerm() ?: ""

        val latestUtmSource = userPreferencesManager.getUtmSource() ?: ""
        val latestUtmMedium = userPreferencesManager.getUtmMedium() ?: ""
        val latestUtmCampaign = userPreferencesManager.getUtmCampaign() ?: ""
        val latestUtmContent = userPreferencesManager.getUtmContent() ?: ""
        val latestUtmTerm = userPreferencesManager.getUtmTerm() ?: ""

        val installDeeplinkPayloadJson = userPreferencesManager.getAppsflyerDeeplinkPayloadJson() ?: ""
        val installReferrerQueryRaw = userPreferencesManager.getInstallReferrerRaw() ?: ""

        val installAppStoreLocal = userPreferencesManager.getInstallInstallerPackageName() ?: ""

        // An empty install source is reported as "organic", so install_source is never empty even
        // when install_utm_source is.
        val normalizedInstallSourceLocal = installUtmSourceLocal.ifEmpty { "organic" }

        val installAppsflyerConversionDataJson = userPreferencesManager.getInstallAppsflyerConversionDataJson() ?: ""
        val installFacebookConversionDataJson = userPreferencesManager.getInstallFacebookConversionDataJson() ?: ""
        val installLandingDeeplinkUrl: String? = userPreferencesManager.getInstallLandingDeeplinkUrl()
        val latestAppsflyerConversionDataJson = userPreferencesManager.getAppsflyerConversionDataJson() ?: ""
        val latestFacebookConversionDataJson = userPreferencesManager.getFacebookConversionDataJson() ?: ""

        val installReference = JSONObject().apply {
            put("install_utm_source", installUtmSourceLocal)
            put("install_utm_campaign", installUtmCampaignLocal)
            put("install_utm_medium", installUtmMediumLocal)
            put("install_utm_content", installUtmContentLocal)
            put("install_utm_term", installUtmTermLocal)
            put("install_source", normalizedInstallSourceLocal)
            put("app_store", installAppStoreLocal)
            put("first_install_date", appProperties.firstInstallDateSec)
            put("last_install_date", appProperties.lastInstallDateSec)

            // Stored JSON is embedded as an object when it parses; otherwise the raw string is
            // kept under the same key, so malformed data is still reported rather than dropped.
            if (installDeeplinkPayloadJson.isNotEmpty()) {
                try {
                    put("install_deeplink", JSONObject(installDeeplinkPayloadJson))
                } catch (_: Exception) {
                    put("install_deeplink", installDeeplinkPayloadJson)
                }
            } else {
                put("install_deeplink", "organic")
            }
            if (installAppsflyerConversionDataJson.isNotEmpty()) {
                try {
                    put("appsflyer_conversion_data", JSONObject(installAppsflyerConversionDataJson))
                } catch (_: Exception) {
                    put("appsflyer_conversion_data", installAppsflyerConversionDataJson)
                }
            }
            if (installFacebookConversionDataJson.isNotEmpty()) {
                try {
                    put("facebook_conversion_data", JSONObject(installFacebookConversionDataJson))
                } catch (_: Exception) {
                    put("facebook_conversion_data", installFacebookConversionDataJson)
                }
            }
        }

        // Query parameters of the landing URL become a flat map. For a repeated key, ktor's get
        // returns the first value, e.g. "?a=1&a=2&b=" gives a to "1" and b to "". A null or
        // unparsable URL gives an empty map.
        val installLandingDeeplinkParams: Map<String, String> = installLandingDeeplinkUrl
            ?.let { raw ->
                runCatching {
                    val parameters = Url(raw).parameters
                    parameters.names().associateWith { key ->
                        parameters.get(key).orEmpty()
                    }
                }.getOrNull()
            } ?: emptyMap()

        // The deeplink object is always built, with "url" set to "" and empty "params" when no
        // landing URL is stored, so readers can count on both keys.
        val installLandingDeeplinkObject = JSONObject().apply {
            put("url", installLandingDeeplinkUrl ?: "")
            val paramsObj = JSONObject()
            installLandingDeeplinkParams.forEach { (k, v) -> paramsObj.put(k, v) }
            put("params", paramsObj)
        }
        installReference.put("deeplink", installLandingDeeplinkObject)

        // Holds the latest UTM values, unlike installReference, which keeps the install-time ones;
        // both report the same app_store.
        val utmReference = JSONObject().apply {
            put("utm_source", latestUtmSource)
            put("utm_medium", latestUtmMedium)
            put("utm_campaign", latestUtmCampaign)
            put("utm_content", latestUtmContent)
            put("utm_term", latestUtmTerm)
            put("app_store", installAppStoreLocal)
            // captured_at is the build time in seconds, so each payload carries a new value even
            // when the stored data has not changed.
            put("captured_at", System.currentTimeMillis() / 1000L)

            if (latestAppsflyerConversionDataJson.isNotEmpty()) {
                try {
                    put("appsflyer_conversion_data", JSONObject(latestAppsflyerConversionDataJson))
                } catch (_: Exception) {
                    put("appsflyer_conversion_data", latestAppsflyerConversionDataJson)
                }
            }
            if (latestFacebookConversionDataJson.isNotEmpty()) {
                try {
                    put("facebook_conversion_data", JSONObject(latestFacebookConversionDataJson))
                } catch (_: Exception) {
                    put("facebook_conversion_data", latestFacebookConversionDataJson)
                }
            }
        }

        // referral_link is always written as an empty string here; only the raw install referrer
        // carries data.
        val linkReference = JSONObject().apply {
            put("install_referrer", installReferrerQueryRaw)
            put("referral_link", "")
        }

        return UtmProperties(
            latestUtmSource,
            latestUtmMedium,
            latestUtmCampaign,
            installReference,
            linkReference,
            utmReference
        )
    }

    // Login-state changes re-send the user properties (LoginStateCollector); never returns while the flow is active.
    suspend fun updateUserProperties() {
        // A new BooleanRef, starting false, is created for each call, so any flag the collector
        // keeps in it does not carry over between calls.
        tokenManager.authStateFlow.collect(LoginStateCollector(Ref.BooleanRef(), this))
    }

    // MainActivity: the attribution report, sent once the login state is known.
    suspend fun observeAndReport(userPreferences: AppPreferences): Any = collectOnce()

    /**
     * Like updateUserProperties, this suspends for as long as the auth flow keeps emitting; the
     * Any result is only reached if the flow completes.
     */
    suspend fun collectOnce(): Any {
        // Ensures the attribution event is reported only once per collection
        var attributionSent = false
        // Null states are skipped, so the report waits until the auth state has been resolved;
        // after the first non-null state, later emissions do nothing.
        tokenManager.authStateFlow.collect { state ->
            if (!attributionSent && state != null) {
                // The flag is set before tracking starts, so a later emission cannot send a second
                // report even while this one is still being built.
                attributionSent = true
                // The stored id reference is used when non-empty; otherwise getNextId supplies
                // one.
                camTracker.trackAppAttribution(
                    id = globalPropertyManager.getIdRef().takeIf { it.isNotEmpty() } ?: globalPropertyManager.getNextId(),
                    jsonObject = JSONObject().apply {
                        put("baseData", "Attribution")
                        put("Link", JSONObject().apply {
                            // The payload is built inside the "Link" builder, so install info and
                            // stored preferences are read only when the report is actually sent,
                            // not when collection starts.
                            val payload = buildPayload(collectAppInfo())
                            // LastLinkSource, LastLinkMedium and LastLinkCampaign carry the same
                            // latest UTM values as UtmLastLinkSource and the two keys after it,
                            // taken directly from UtmProperties rather than from the JSON.
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "LastLinkSource",
                                payload.utmSource
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "LastLinkMedium",
                                payload.utmMedium
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "LastLinkCampaign",
                                payload.utmCampaign
                            )

                            // Falls back to install_source, which is "organic" whenever
                            // install_utm_source is empty; e.g. a stored install source of "" is
                            // reported as "organic".
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "UtmInstallSource",
                                payload.installReference.optString("install_utm_source", "")
                                    .ifEmpty { payload.installReference.optString("install_source", "") }
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "UtmInstallCampaign",
                                payload.installReference.optString("install_utm_campaign", "")
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "UtmInstallMedium",
                                payload.installReference.optString("install_utm_medium", "")
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "UtmInstallContent",
                                payload.installReference.optString("install_utm_content", "")
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "UtmInstallTerm",
                                payload.installReference.optString("install_utm_term", "")
                            )

                            CollectorHelper.putIfNotEmpty(
                                this,
                                "UtmLastLinkSource",
                                payload.utmReference.optString("utm_source", "")
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "UtmLastLinkMedium",
                                payload.utmReference.optString("utm_medium", "")
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "UtmLastLinkCampaign",
                                payload.utmReference.optString("utm_campaign", "")
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "UtmLastLinkContent",
                                payload.utmReference.optString("utm_content", "")
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "UtmLastLinkTerm",
                                payload.utmReference.optString("utm_term", "")
                            )

                            // The three capture fields are the complete JSON objects serialized to
                            // strings, so fields that are not flattened into their own keys still
                            // reach the event.
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "InstallCapture",
                                payload.installReference.toString()
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "LastLinkCapture",
                                payload.utmReference.toString()
                            )
                            CollectorHelper.putIfNotEmpty(
                                this,
                                "LastReferrerCapture",
                                payload.linkReference.toString()
                            )

                            // Despite the "Last" prefix, this deeplink object comes from
                            // installReference, so it describes the stored install landing URL,
                            // not the most recent link.
                            val lastDeeplinkObj = payload.installReference.optJSONObject("deeplink")
                            if (lastDeeplinkObj != null) {
                                CollectorHelper.putIfNotEmpty(
                                    this,
                                    "LastDeeplinkUrl",
                                    lastDeeplinkObj.optString("url", "")
                                )
                                val dlParams = lastDeeplinkObj.optJSONObject("params")
                                if (dlParams != null) {
                                    // Each query parameter of that URL is passed with the
                                    // "LastDeeplinkParams_" prefix, e.g. a parameter "a" would be
                                    // handled under a name built from that prefix and "a".
                                    CollectorHelper.putDeeplinkParams(
                                        this,
                                        dlParams,
                                        "LastDeeplinkParams_"
                                    )
                                }
                            }
                        }) // Link
                    },
                    eventTime = System.currentTimeMillis()
                )
            }
        }
    }
}
