/*
 * Sends campaign attribution values to two analytics backends. Non-blank UTM parameters and click
 * IDs go to AppsFlyer as additional data, then only the UTM values are set as Firebase user
 * properties. Each backend call has its own try block, so a failure in one is recorded to
 * Crashlytics and the other still runs.
 */
package attribution

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

object AttributionTracker {

    fun trackAttribution(
        firebaseAnalytics: FirebaseAnalytics,
        source: String,
        medium: String,
        campaign: String,
        content: String,
        term: String,
        fbclid: String,
        gclid: String
    ) {
        // 1. Build additionalData map for AppsFlyer
        val additionalData = buildMap<String, String> {
            // Blank or whitespace-only values are left out, so a source of "  " adds no utm_source
            // key.
            if (source.isNotBlank()) put("utm_source", source)
            if (medium.isNotBlank()) put("utm_medium", medium)
            if (campaign.isNotBlank()) put("utm_campaign", campaign)
            if (content.isNotBlank()) put("utm_content", content)
            if (term.isNotBlank()) put("utm_term", term)
            if (fbclid.isNotBlank()) put("fbclid", fbclid)
            if (gclid.isNotBlank()) put("gclid", gclid)
        }

        // When every argument is blank the map is empty and AppsFlyer is not called at all.
        if (additionalData.isNotEmpty()) {
            try {
                AppsFlyerLib.getInstance().setAdditionalData(HashMap<String, Any>(additionalData))
            } catch (e: Exception) {
                // Failures are reported to Crashlytics and swallowed so Firebase properties are still
                // set.
                FirebaseCrashlytics.getInstance().recordException(Exception("AppsFlyer setAdditionalData failed", e))
            }
        }

        // 2. Set Firebase User Properties
        try {
            // fbclid and gclid are not set as user properties. An exception here skips every
            // property after the failing one.
            if (source.isNotBlank()) firebaseAnalytics.setUserProperty("utm_source", source)
            if (medium.isNotBlank()) firebaseAnalytics.setUserProperty("utm_medium", medium)
            if (campaign.isNotBlank()) firebaseAnalytics.setUserProperty("utm_campaign", campaign)
            if (content.isNotBlank()) firebaseAnalytics.setUserProperty("utm_content", content)
            if (term.isNotBlank()) firebaseAnalytics.setUserProperty("utm_term", term)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Firebase setUserProperty failed", e))
        }
    }
}
