/*
 * Connects the AppsFlyer SDK to the app's deeplink handling. initCustomerUserId gives the SDK the
 * user id from the token manager, or makes the SDK wait for one. onDeepLinking turns a found
 * unified deep link result into one link value for the handler. It also launches, on the given
 * scope, the storing of the first payload and the saving of a referral code. The companion reads
 * attribution from conversion data by ordered key lists, pulls a link out of free text, reads the
 * first-launch flag and reports diagnostics to Crashlytics.
 */
package app.deeplink

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.fennevia.common.navigation.AttributionSource
import java.net.URLDecoder
import java.util.Locale
import kotlinx.coroutines.launch
import android.app.Application
import com.fennevia.common.navigation.DeeplinkHandler
import app.analytics7.AnalyticsReporter
import app.preferences.AppPreferences
import app.preferences.TokenManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger as Log
import org.json.JSONObject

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
     * A null or blank id leaves the SDK waiting for one. Otherwise the id is set before waiting is
     * turned off, so the SDK already holds it when it resumes.
     */
    internal suspend fun initCustomerUserId() {
        val userId = this.tokenManager.getUserId()
        if (userId.isNullOrBlank()) {
            AppsFlyerLib.getInstance().waitForCustomerUserId(true)
            Log.tag("Deeplink").message("APPSFLYER_INIT | waitForCustomerUserId=true (no id yet)")
        } else {
            AppsFlyerLib.getInstance().setCustomerUserId(userId)
            AppsFlyerLib.getInstance().waitForCustomerUserId(false)
            customerIdSet = true
            Log.tag("Deeplink").message("APPSFLYER_INIT | setCustomerUserId=$userId")
        }
    }

    /**
     * AppsFlyer's unified deep link result. FOUND: a OneLink the launch intent carried wins, then
     * deep_link_value, deeplink_value and deepLinkValue (URL-decoded when it came encoded); the link
     * goes to the deeplink handler, and a referral code ("code", "deep_link_sub1" or the link's code
     * parameter) is saved. NOT_FOUND does nothing; any other status is recorded as an error.
     */
    fun onDeepLinking(result: DeepLinkResult) {
        val foundLink = result.deepLink
        Log.tag("Deeplink").message("APPSFLYER_UDL | status=${result.status} | deepLinkValue=${foundLink?.deepLinkValue}")
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                if (foundLink != null) {
                    scope.launch { storeDeepLinkPayload(foundLink) }
                }
                // Read and cleared together, so a stored override shapes only this one result and
                // can't carry over to a later link.
                val urlOverride = deeplinkHandler.storedOverride
                deeplinkHandler.storedOverride = null
                val sdkDeepLinkValue = foundLink?.getStringValue("deep_link_value")?.takeIf { it.isNotBlank() }
                    ?: foundLink?.getStringValue("deeplink_value")?.takeIf { it.isNotBlank() }
                    ?: foundLink?.deepLinkValue
                val finalDeepLinkValue = (urlOverride ?: sdkDeepLinkValue)?.let {
                    if (!it.contains("://") && it.uppercase(Locale.ROOT).contains("%3A%2F%2F")) {
                        runCatching { URLDecoder.decode(it, "UTF-8") }.getOrDefault(it)
                    } else it
                }
                Log.tag("Deeplink").message("APPSFLYER_UDL | resolved=$finalDeepLinkValue | urlOverride=$urlOverride | sdkValue=$sdkDeepLinkValue")
                if (finalDeepLinkValue != null) {
                    deeplinkHandler.emitSdkResult("appsflyer", "deeplink_received", finalDeepLinkValue)
                    deeplinkHandler.handle(finalDeepLinkValue, AttributionSource.APPSFLYER)
                } else {
                    // A found result without any link value is still recorded, as campaign data only.
                    deeplinkHandler.emitSdkResult("appsflyer", "campaign_data_only")
                }
                val affiliateCode = foundLink?.getStringValue("code")?.takeIf { it.isNotBlank() }
                    ?: foundLink?.getStringValue("deep_link_sub1")?.takeIf { it.isNotBlank() }
                    ?: finalDeepLinkValue?.let { runCatching { Uri.parse(it).getQueryParameter("code") }.getOrNull() }
                if (!affiliateCode.isNullOrBlank()) {
                    scope.launch { saveUdlReferralCode(affiliateCode) }
                }
            }
            // Any status other than FOUND and NOT_FOUND, such as ERROR, is sent to Crashlytics as
            // a non-fatal exception named after the error. runCatching keeps a failure there from
            // escaping the callback.
            DeepLinkResult.Status.NOT_FOUND -> Unit
            else -> runCatching { FirebaseCrashlytics.getInstance().recordException(Exception(result.error.name)) }
        }
    }

    /** Keeps the first unified deep link payload (JSON) of the install, for the attribution report. */
    private suspend fun storeDeepLinkPayload(deepLink: DeepLink) {
        // edit reads and writes in one atomic step, so the empty check and the write can't
        // interleave with another edit; null or empty counts as unset.
        val key = stringPreferencesKey("appsflyer_deeplink_payload_json")
        userPreferencesManager.dataStore.edit { prefs ->
            if (prefs[key].isNullOrEmpty()) prefs[key] = deepLink.toString()
        }
    }

    companion object {
        /**
         * Values that count as no attribution, matched after trimming and lowercasing, so "
         * Organic " or "(NOT SET)" are skipped.
         */
        private val organicValues = setOf("(not set)","not set","organic","(organic)","none","null","","google-play","google play","googleplay")

        /**
         * Each list is in priority order: with utm_source "organic" and media_source "partner_x",
         * getSource returns "partner_x".
         */
        private val sourceKeys = listOf("utm_source","media_source", "pid")
        internal val mediumKeys = listOf("utm_medium","af_channel", "channel", "af_c_channel")
        internal val campaignKeys = listOf("utm_campaign","campaign", "c", "campaign_id", "af_c_id")
        internal val contentKeys = listOf("utm_content","af_keywords","af_ad", "af_ad_id", "ad", "ad_id")
        internal val adsetKeys = listOf("utm_term","af_adset", "adset", "af_adset_id", "adset_id")

        /**
         * The first of [keys] whose value in [data] is non-blank and not an unattributed
         * placeholder ([organicValues], compared trimmed and lowercased), trimmed; null when none.
         */
        internal fun getFirstNonEmptyValue(data: Map<String, Any?>, keys: List<String>): String? =
            keys.firstNotNullOfOrNull { key ->
                data[key]?.toString()?.trim()?.takeIf { it.isNotEmpty() && it.lowercase(Locale.ROOT) !in organicValues }
            }

        /** The attributed source: utm_source, then media_source, then pid. */
        internal fun getSource(data: Map<String, Any?>): String? = getFirstNonEmptyValue(data, sourceKeys)

        /**
         * Finds the earliest prefix match, keeps the text up to the first space, then strips
         * whitespace and closing brackets and quotes from both ends. Blank input, no match or an
         * empty result gives null. For example {"url":"<prefix>path?x=1"} becomes
         * <prefix>path?x=1.
         */
        internal fun extractDeeplink(value: String): String? {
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
         * True for a Boolean true or for any value whose text is "true" in any case, so "TRUE"
         * counts, but "1" and a missing key give false.
         */
        internal fun isFirstLaunch(data: Map<String, Any>): Boolean {
            val isFirstLaunchValue = data["is_first_launch"]
            return when (isFirstLaunchValue) {
                is Boolean -> isFirstLaunchValue
                else -> isFirstLaunchValue?.toString()?.equals("true", ignoreCase = true) == true
            }
        }

        /**
         * Extracted values are added last, so they replace a base key of the same name. When
         * isGoogleAds is set, the raw data is added too: as JSON, or as key=value pairs if
         * building the JSON throws, cut to 1000 characters. Each entry is set as a Crashlytics
         * custom key (null as empty) before the exception is recorded, so the keys go with that
         * report.
         */
        internal fun logConversionDiagnostics(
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
            diagnosticsWithPayload.forEach { (key, value) ->
                FirebaseCrashlytics.getInstance().setCustomKey(key, value.orEmpty())
            }
            FirebaseCrashlytics.getInstance().recordException(exception)

            Log.tag("Deeplink")
                .message("DEEPLINK_DIAG | $stage | $extractedValues")
        }
    }

}
