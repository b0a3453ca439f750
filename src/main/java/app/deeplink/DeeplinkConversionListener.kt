/*
 * Receives AppsFlyer's attribution callbacks and turns them into stored attribution, analytics
 * properties and deferred deeplink routing, all through the shared AppsFlyerDeeplink. Each
 * conversion is saved as JSON. A first launch also stores install and latest utm values, tags
 * Google or Facebook media, saves a referral code and reports attribution to Firebase Analytics.
 * Only a Non-organic first launch then searches the data for a deeplink, and every conversion path
 * ends by storing an sdk result in deeplinkHandler. Re-engagement opens route their link directly,
 * and failures are logged, recorded in Crashlytics and reported to deeplinkHandler.
 */
package app.deeplink

import attribution.AttributionTracker
import app.deeplink.AppsFlyerDeeplink.Companion as BillingKeys
import com.appsflyer.AppsFlyerConversionListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.fennevia.common.navigation.AttributionSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import logging.AppLogger

class DeeplinkConversionListener(
    val deeplink: AppsFlyerDeeplink,
) : AppsFlyerConversionListener {
    private val TAG = "Deeplink"
    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        val isFirstLaunch = conversionData["is_first_launch"]
        val mediaSource = conversionData["media_source"]
        AppLogger.d(
            TAG,
            "APPSFLYER_ATTRIBUTION | is_first_launch=$isFirstLaunch | source=$mediaSource | keys=${conversionData.keys.size}"
        )
        // The flag comes from AppsFlyerDeeplink.isFirstLaunch. It gates the install-only storage
        // below and is passed as the isFirstLaunch argument, so the install copy of the conversion
        // JSON is written only on a first launch.
        val organic = AppsFlyerDeeplink.isFirstLaunch(conversionData)
        // Each storage step below runs in its own coroutine in deeplink.scope, so this callback
        // never suspends on the DataStore writes.
        deeplink.scope.launch {
            deeplink.storeAppsFlyerAttributionForAnalytics(conversionData, organic)
        }
        if (organic) {
            // Attribution values are stored on first launch only.
            val source = BillingKeys.getSource(conversionData)
            val medium = BillingKeys.getFirstNonEmptyValue(conversionData, AppsFlyerDeeplink.mediumKeys)
            val campaign = BillingKeys.getFirstNonEmptyValue(conversionData, AppsFlyerDeeplink.campaignKeys)
            val content = BillingKeys.getFirstNonEmptyValue(conversionData, AppsFlyerDeeplink.contentKeys)
            val adset = BillingKeys.getFirstNonEmptyValue(conversionData, AppsFlyerDeeplink.adsetKeys)
            deeplink.scope.launch {
                deeplink.storeTrackingParams(source, medium, campaign, content, adset)
            }

            // The match ignores case: "GoogleAdWords_int" gives google_ad, and any source
            // containing "facebook", such as "Facebook Ads", gives facebook_ad. Other or missing
            // sources leave the attribution source untouched here.
            val mediaSourceLower = conversionData["media_source"]?.toString()?.lowercase()
            if (mediaSourceLower == "googleadwords_int") {
                deeplink.camGlobalPropertyManager.setAttributionSource("google_ad")
            } else if (mediaSourceLower?.contains("facebook") == true) {
                deeplink.camGlobalPropertyManager.setAttributionSource("facebook_ad")
            }

            // Save a referral code passed as "code" or, failing that, as a non-URL af_sub1.
            val referralCode = (conversionData["code"]?.toString()?.takeIf { it.isNotBlank() }
                ?: conversionData["af_sub1"]?.toString()?.takeIf { it.isNotBlank() && !it.contains("://") })
            if (!referralCode.isNullOrBlank()) {
                deeplink.scope.launch {
                    deeplink.userPreferencesManager.setPendingDeeplink(referralCode)
                    AppLogger.d(TAG, "APPSFLYER_CONVERSION | referral code=$referralCode")
                }
            }

            // These are the same lookups as above with missing values turned into "", because the
            // widget attribution and trackAttribution take non-null strings.
            val sourceValue = BillingKeys.getSource(conversionData).orEmpty()
            val mediumValue = BillingKeys.getFirstNonEmptyValue(conversionData, AppsFlyerDeeplink.mediumKeys).orEmpty()
            val campaignValue = BillingKeys.getFirstNonEmptyValue(conversionData, AppsFlyerDeeplink.campaignKeys).orEmpty()
            val contentValue = BillingKeys.getFirstNonEmptyValue(conversionData, AppsFlyerDeeplink.contentKeys).orEmpty()
            val adsetValue = BillingKeys.getFirstNonEmptyValue(conversionData, AppsFlyerDeeplink.adsetKeys).orEmpty()
            deeplink.scope.launch {
                deeplink.storeLanvomexWidgetAfAttribution(
                    conversionData,
                    sourceValue,
                    mediumValue,
                    campaignValue,
                    contentValue,
                    adsetValue,
                )
            }
            val analytics = FirebaseAnalytics.getInstance(deeplink.application)
            // fb_click_id is preferred over fbclid. When both are missing, "" is passed on, and
            // the same holds for a missing gclid.
            val facebookClickId: String = conversionData["fb_click_id"]?.toString()
                ?: conversionData["fbclid"]?.toString()
                ?: ""
            val googleClickId: String = conversionData["gclid"]?.toString() ?: ""
            AttributionTracker.trackAttribution(
                analytics,
                sourceValue,
                mediumValue,
                campaignValue,
                contentValue,
                adsetValue,
                facebookClickId,
                googleClickId,
            )
        }
        val deeplinkHandler = deeplink.deeplinkHandler
        val afStatus = conversionData["af_status"]?.toString()
        // This is the same check that set organic, repeated for the routing gate below.
        val isFirst = AppsFlyerDeeplink.isFirstLaunch(conversionData)
        val mediaSourceText = conversionData["media_source"]?.toString()
        // Diagnostic: is this from Google Ads (search/display) or something else
        val isGoogleAds = mediaSourceText?.equals("googleadwords_int", ignoreCase = true) == true

        // The comparison ignores case, so "non-organic" passes. A missing af_status counts as
        // organic, so it stops here with nothing_received.
        if (!"Non-organic".equals(afStatus, ignoreCase = true)) {
            AppsFlyerDeeplink.logConversionDiagnostics(
                stage = "conversion_skipped_organic",
                conversionData = conversionData,
                extractedValues = mapOf("af_status" to afStatus.orEmpty(), "media_source" to mediaSourceText.orEmpty()),
                isGoogleAds = isGoogleAds
            )
            deeplinkHandler.storeSdkResult("appsflyer", "nothing_received")
            return
        }

        if (!isFirst) {
            AppsFlyerDeeplink.logConversionDiagnostics(
                stage = "conversion_skipped_not_first_launch",
                conversionData = conversionData,
                extractedValues = mapOf("media_source" to mediaSourceText.orEmpty()),
                isGoogleAds = isGoogleAds
            )
            deeplinkHandler.storeSdkResult("appsflyer", "nothing_received")
            return
        }

        // Check deep link fields first, then ad set fields:
        //   adset, af_adset, adset_name, adgroup, af_adset_id, af_dp
        // A value counts when a deeplink can be extracted from it or it is an http(s) URL.
        val deeplinkKeys = listOf(
            "deep_link_value", "deeplink_value", "deep_link", "link", "af_web_dp", "url", "af_deeplink",
            "adset", "af_adset", "adset_name", "adgroup", "af_adset_id", "af_dp"
        )

        // Fallback: scan af_sub1–af_sub10 and then all values
        val resolvedDeepLink = deeplinkKeys.firstNotNullOfOrNull { key ->
            val value = conversionData[key]?.toString()?.takeIf { it.isNotBlank() }
                ?: return@firstNotNullOfOrNull null
            AppsFlyerDeeplink.extractDeeplink(value) ?: value.takeIf { it.startsWith("http", ignoreCase = true) }
        }
            // af_sub1 through af_sub10
            ?: (1..10).firstNotNullOfOrNull { i ->
                conversionData["af_sub$i"]?.toString()?.let { AppsFlyerDeeplink.extractDeeplink(it) }
            }
            // scan all values for a known deeplink value
            ?: conversionData.values.firstNotNullOfOrNull { v ->
                v?.toString()?.let { AppsFlyerDeeplink.extractDeeplink(it) }
            }

        // Decode HTML entities (e.g. &amp; → &) that AppsFlyer may embed in deep link values
        val cleanDeepLinkValue = resolvedDeepLink
            ?.replace("&lt;", "<")
            ?.replace("&gt;", ">")
            ?.replace("&quot;", "\"")
            ?.replace("&#39;", "'")
            ?.replace("&apos;", "'")
            ?.replace("&amp;", "&")

        // Because &amp; is replaced last, a doubly encoded "&amp;lt;" ends as the text "&lt;"
        // rather than "<".
        if (!cleanDeepLinkValue.isNullOrBlank()) {
            // The handler's wait timer is cancelled, then the result is marked and announced
            // before it is stored and logged. Routing the link comes last.
            deeplinkHandler.waitTimer.cancel()
            // Default the diagnostic source to "link" when none was recorded
            val diagnostics = deeplinkHandler.diagnostics
            // A source already recorded by the handler is kept, and only a null one becomes
            // "link".
            if (diagnostics.source == null) {
                diagnostics.source = "link"
            }
            deeplinkHandler.markResolved()
            deeplinkHandler.notifyResolved()
            deeplinkHandler.storeSdkResult("appsflyer", "deeplink_received", cleanDeepLinkValue)
            AppLogger.d(TAG, "APPSFLYER_CONVERSION_FALLBACK | af_status=Non-organic + is_first_launch=true | source=$mediaSourceText | routing=$cleanDeepLinkValue")
            AppsFlyerDeeplink.logConversionDiagnostics(
                stage = "conversion_deeplink_routed",
                conversionData = conversionData,
                extractedValues = mapOf("media_source" to mediaSourceText.orEmpty(), "routed_deeplink" to cleanDeepLinkValue),
                isGoogleAds = isGoogleAds
            )
            deeplinkHandler.handleDeferredSdkDeeplink(cleanDeepLinkValue, AttributionSource.APPSFLYER)
        } else {
            AppsFlyerDeeplink.logConversionDiagnostics(
                stage = "conversion_no_deeplink_found",
                conversionData = conversionData,
                extractedValues = mapOf("media_source" to mediaSourceText.orEmpty(), "af_status" to afStatus.orEmpty()),
                isGoogleAds = isGoogleAds
            )
            deeplinkHandler.storeSdkResult("appsflyer", "nothing_received")
        }
    }

    /**
     * Unlike the other paths, this one emits the result with a failure reason instead of storing
     * it through storeSdkResult.
     */
    override fun onConversionDataFail(errorMessage: String) {
        AppLogger.d(TAG, "APPSFLYER_ATTRIBUTION | conversionDataFail=$errorMessage")
        FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
        deeplink.deeplinkHandler.reportAttributionFailure("appsflyer", errorMessage)
        deeplink.deeplinkHandler.emitSdkResult(
            "appsflyer",
            "nothing_received",
            failureReason = errorMessage
        )
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
        val udlKeys = attributionData.keys
        // The lookup stops at the first non-null key, even if that value is blank. So a blank
        // "link" with a present af_link still ends in campaign_data_only.
        val link = attributionData["link"]
            ?: attributionData["af_link"]
            ?: attributionData["deep_link_value"]
            ?: attributionData["deeplink_value"]
        AppLogger.d(TAG, "APPSFLYER_REENGAGEMENT | keys=$udlKeys | link=$link")
        deeplink.scope.launch {
            // Passing false means only the latest conversion JSON is replaced here, never the
            // install copy.
            deeplink.storeAppsFlyerAttributionForAnalytics(attributionData, false)
        }
        if (!link.isNullOrBlank()) {
            deeplink.deeplinkHandler.storeSdkResult("appsflyer", "deeplink_received", link)
            // Re-engagement links always set the attribution source to appsflyer_deeplink,
            // whatever the media source.
            deeplink.camGlobalPropertyManager.setAttributionSource("appsflyer_deeplink")
            deeplink.deeplinkHandler.handleDeferredSdkDeeplink(link, AttributionSource.APPSFLYER)
        } else {
            AppLogger.d(TAG, "APPSFLYER_REENGAGEMENT | no link key in attributionData; nothing to route")
            deeplink.deeplinkHandler.storeSdkResult("appsflyer", "campaign_data_only")
        }
    }

    /**
     * This reports the failure under "appsflyer_reengagement" and, unlike onConversionDataFail,
     * emits no sdk result.
     */
    override fun onAttributionFailure(errorMessage: String) {
        AppLogger.d(TAG, "APPSFLYER_ATTRIBUTION | attributionFailure=$errorMessage")
        FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
        deeplink.deeplinkHandler.reportAttributionFailure("appsflyer_reengagement", errorMessage)
    }
}
