package app.membership

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The ad platforms' purchase log. The checkout calls it once the backend has confirmed the order
 * (its payment-success callback), never for an unpaid or failed payment; it hands the purchase on
 * to the app's AppsFlyer tracking.
 */
class AdPlatform(private val context: Context) {

    fun logPurchase(service: String?, isPlanPurchase: Boolean) {
        val values = buildMap<String, Any> {
            put(AFInAppEventParameterName.CONTENT_TYPE, if (isPlanPurchase) "membership" else "booking")
            if (!service.isNullOrBlank()) put("service", service)
        }
        try {
            AppsFlyerLib.getInstance().logEvent(context.applicationContext, AFInAppEventType.PURCHASE, values)
        } catch (e: Exception) {
            // A failing ad SDK must not break the order's navigation.
            FirebaseCrashlytics.getInstance().recordException(Exception("AppsFlyer purchase log failed", e))
        }
    }
}
