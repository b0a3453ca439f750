/*
 * Watches a private SharedPreferences file for a deferred deeplink stored under "deeplink" and
 * hands it to DeeplinkHandler as a Google Ads link. startListening checks the current value once
 * and then registers the change listener, so a value written before or after the call is picked
 * up. handleDeferredDeeplink consumes a value by overwriting it with an empty string. That write
 * fires the listener again, but the blank check makes the second pass do nothing.
 */
package app.di6

import android.content.Context
import android.content.SharedPreferences
import app.analytics7.AnalyticsReporter
import com.fennevia.common.navigation.AttributionSource
import com.fennevia.common.navigation.DeeplinkHandler

class GoogleAdsDeeplinkService(
    private val context: Context,
    private val deeplinkHandler: DeeplinkHandler,
    private val camGlobalPropertyManager: AnalyticsReporter
) {

    // SharedPreferences holds listeners weakly, so keep a strong reference here
    private val prefsChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ ->
            handleDeferredDeeplink(prefs)
        }

    fun handleDeferredDeeplink(prefs: SharedPreferences) {
        val deeplinkString = prefs.getString("deeplink", null)
        // A missing value and an already consumed value (the empty string) are both skipped here.
        if (!deeplinkString.isNullOrBlank()) {
            dLog(TAG_DEEPLINK) { "GOOGLE_ADS | deferred deeplink=$deeplinkString" }

            // The exception is never thrown. It only carries the found deeplink into the crash
            // report as a breadcrumb.
            val breadcrumb = Exception("DEEPLINK_DIAG | google_ads_prefs | deeplink_found")
            breadcrumb.reportToCrashlytics(
                mapOf("deeplink" to deeplinkString),
            )
            val prefsEditor = prefs.edit()
            // Clearing happens before the handler runs, so a later preference change does not
            // deliver the same link twice. apply() writes asynchronously.
            prefsEditor.putString("deeplink", "")
            prefsEditor.apply()

            camGlobalPropertyManager.setAppOpenSource("google_ad")
            deeplinkHandler.cancelResolutionTimeout()
            deeplinkHandler.preserveEntrySource()
            deeplinkHandler.startResolutionTimer()
            deeplinkHandler.markInitialized()

            // The analytics source and the handler's timer and initialisation calls above all run
            // before the link itself is passed on.
            deeplinkHandler.handleDeferredSdkDeeplink(deeplinkString, AttributionSource.GOOGLE_ADS)
        }
    }

    fun startListening() {
        try {
            val sharedPreferences =
                context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
            handleDeferredDeeplink(sharedPreferences)
            // Registration follows the first read, so a value that is already present is handled
            // without waiting for a change.
            sharedPreferences.registerOnSharedPreferenceChangeListener(prefsChangeListener)
        } catch (e: Exception) {
            dLog(TAG_DEEPLINK) { "GOOGLE_ADS | start failed: ${e.message}" }
            Exception("GoogleAdsDeeplinkService start failed", e).reportToCrashlytics()
        }
    }
}
