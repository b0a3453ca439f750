package app.deeplink

import com.appsflyer.AppsFlyerLib
import android.app.Application
import com.fennevia.common.navigation.DeeplinkHandler
import app.analytics7.AnalyticsReporter
import app.preferences.AppPreferences
import app.preferences.TokenManager
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger as Log
import org.json.JSONObject

/**
 * Wires the AppsFlyer SDK to this app's customer id, deep link handler and analytics reporting.
 */
class AppsFlyerDeeplink(
    internal val application: Application,
    internal val devKey: String,
    isDebug: Boolean,
    internal val scope: CoroutineScope,
    val deeplinkHandler: DeeplinkHandler,
    internal val userPreferencesManager: AppPreferences,
    internal val tokenManager: TokenManager,
    internal val camGlobalPropertyManager: AnalyticsReporter
) {
    @Volatile
    private var customerIdSet = false

    /**
     * Without a token the SDK is told to hold its launch events until an id is supplied, so events
     * are not sent without a customer id.
     */
    internal suspend fun initCustomerUserId() {
        val userId = this.tokenManager.getAccessToken()
        if (userId.isNullOrBlank()) {
            AppsFlyerLib.getInstance().waitForCustomerUserId(true)
            Log.tag("Deeplink").message("APPSFLYER_INIT | waitForCustomerUserId=true (no id yet)")
        } else {
            AppsFlyerLib.getInstance().setCustomerUserId(userId)
            AppsFlyerLib.getInstance().waitForCustomerUserId(false)
            // Volatile so other threads see that the id has already been supplied.
            customerIdSet = true
            Log.tag("Deeplink").message("APPSFLYER_INIT | setCustomerUserId=$userId")
        }
    }

    companion object {
        /**
         * Lowercase values a source or campaign field may hold when the install is not attributed;
         * the empty string is included.
         */
        private val organicValues = setOf("(not set)","not set","organic","(organic)","none","null","","google-play","google play","googleplay")

        /**
         * Each list is ordered by precedence: the first key present in the conversion data
         * supplies the value.
         */
        private val sourceKeys = listOf("utm_source","media_source", "pid")
        private val mediumKeys = listOf("utm_medium","af_channel", "channel", "af_c_channel")
        private val campaignKeys = listOf("utm_campaign","campaign", "c", "campaign_id", "af_c_id")
        private val contentKeys = listOf("utm_content","af_keywords","af_ad", "af_ad_id", "ad", "ad_id")
        private val adsetKeys = listOf("utm_term","af_adset", "adset", "af_adset_id", "adset_id")

        private fun extractDeeplink(value: String): String? {
            if (value.isBlank()) return null
            // Deep link prefixes to search for; the earliest match wins
            val prefixes = listOf("exampleapp://", "https://links.example")
            val idx = prefixes.mapNotNull { p -> value.indexOf(p).takeIf { it >= 0 } }.minOrNull()
            if (idx == null) return null

            return value
                .substring(idx)
                .substringBefore(' ')
                .trim()
                .trim('}', ']', ')', '"', '\'')
                .takeIf { it.isNotBlank() }

        }

        /**
         * The flag may arrive as a Boolean or as text; anything other than true or "true" in any
         * case counts as not first launch.
         */
        private fun isFirstLaunch(data: Map<String, Any>): Boolean {
            val isFirstLaunchValue = data["is_first_launch"]
            return when (isFirstLaunchValue) {
                is Boolean -> isFirstLaunchValue
                else -> isFirstLaunchValue?.toString()?.equals("true", ignoreCase = true) == true
            }
        }

        /**
         * Records a non-fatal crash report whose custom keys carry the conversion data, so
         * attribution can be inspected per install.
         */
        private fun logConversionDiagnostics(
            stage: String,
            conversionData: Map<String, Any?>,
            extractedValues: Map<String, String?>,
            isGoogleAds: Boolean
        ) {
            val diagnostics = mapOf(
                "stage" to stage,
                "is_google_ads" to isGoogleAds.toString(),
                "conversion_keys" to conversionData.keys.joinToString(",")
            ) + extractedValues

            // The raw payload is attached only for Google Ads conversions and capped at 1000
            // characters in both the JSON and the fallback form.
            val diagnosticsWithPayload = if (isGoogleAds) {
                val rawPayload = try {
                    JSONObject(conversionData as Map<*, *>).toString().take(1000)
                } catch (e: Exception) {
                    conversionData.entries.joinToString(",") { "${it.key}=${it.value}" }.take(1000)
                }
                diagnostics + mapOf("conversion_payload" to rawPayload)
            } else {
                diagnostics
            }

            val exception = Exception("DEEPLINK_DIAG | appsflyer_conversion | $stage")
            // Custom keys must be set before the exception is recorded to be attached to that
            // report.
            diagnosticsWithPayload.forEach { (key, value) ->
                CrashLogger.getInstance().setCustomKey(key, value)
            }
            CrashLogger.getInstance().recordException(exception)

            Log.tag("Deeplink")
                .message("DEEPLINK_DIAG | $stage | $extractedValues")
        }
    }

}
