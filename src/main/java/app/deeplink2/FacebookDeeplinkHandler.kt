package app.deeplink2

import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import com.facebook.applinks.AppLinkData
import app.analytics7.AnalyticsReporter
import app.preferences.AppPreferences
import com.fennevia.common.navigation.AttributionSource
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

// Handles Meta/Facebook deep links: reports their arrival, records utm_* campaign
// attribution and hands the link on to the shared deeplink handler.
class FacebookDeeplinkHandler(
    val activity: MainActivity,
    val scope: LifecycleCoroutineScope,
    val deeplinkHandler: DeeplinkHandler,
    val userPreferencesManager: AppPreferences,
    val adTracker: AnalyticsReporter?
) {

    /**
     * The receipt event and the "facebook_ad" open source are recorded even when the URI is null.
     */
    fun handleDeeplink(uri: Uri?) {
        deeplinkHandler.emitSdkResult("meta", "deeplink_received", "$uri")
        // Set app open source for all Facebook attribution
        adTracker?.setAppOpenSource("facebook_ad")

        // Campaign details are collected only for a non-null URI; the hand-off below still runs
        // with "null" as the string when it is null.
        if (uri != null) {
            // Campaign attribution from the utm_* parameters; source and medium fall back to "facebook".
            val utmSource = queryParam(uri, "utm_source") ?: "facebook"
            val utmMedium = queryParam(uri, "utm_medium") ?: "facebook"
            // The campaign has no fallback and may be passed on as null.
            val utmCampaign = queryParam(uri, "utm_campaign")

            // Collect campaign details in background
            scope.launch {
                adTracker?.collectCampaignDetails(
                    adSource = utmSource,
                    adMedium = utmMedium,
                    adCampaign = utmCampaign
                )
            }
        }

        // Hand the link to the shared deeplink handler with Facebook attribution.
        deeplinkHandler.handleDeferredSdkDeeplink(
            uri = "$uri",
            sdkSource = AttributionSource.FACEBOOK
        )
    }

    /**
     * Asks Meta once per process for the deferred app link of an ad install: a target URI is
     * handled as above; without one the result is recorded as nothing received.
     */
    fun processAfterMeta() {
        if (consumed.getAndSet(true)) return
        AppLinkData.fetchDeferredAppLinkData(activity) { appLinkData ->
            val targetUri = appLinkData?.targetUri
            if (targetUri != null) {
                handleDeeplink(targetUri)
            } else {
                deeplinkHandler.emitSdkResult("meta", "nothing_received")
            }
        }
    }

    /**
     * The consumed flag is process-wide, so it survives MainActivity recreation but resets when
     * the process restarts.
     */
    companion object {
        // Process-wide flag; kept in the companion so it outlives MainActivity recreation.
        @JvmField
        val consumed = AtomicBoolean(false)

        /**
         * Returns null when the parameter is missing, blank after trimming, or when
         * getQueryParameter throws, for example on a non-hierarchical URI.
         */
        @JvmStatic
        fun queryParam(uri: Uri, name: String): String? =
            runCatching { uri.getQueryParameter(name) }
                .getOrNull()
                ?.trim()
                ?.takeIf { it.isNotBlank() }
    }
}
