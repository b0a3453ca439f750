package listeners

import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLogger

/**
 * The result of AppsFlyer's start (launch) request: success needs nothing more, a failure is
 * logged and recorded as a non-fatal report.
 */
class AppsFlyerStartListener : AppsFlyerRequestListener {
    override fun onSuccess() {
    }

    override fun onError(code: Int, errorDesc: String) {
        AppLogger.d("Deeplink", "APPSFLYER_INIT | launch request FAILED | code=$code | desc=$errorDesc")
        runCatching {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("AppsFlyer launch request failed: code=$code desc=$errorDesc"))
        }
    }
}
