package x6

import app.di6.InstallReferrerHandler
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

/**
 * The Play install referrer connection's result for [handler]: on OK the referrer is read on the
 * handler's scope; any failure code is recorded (with the code as a custom key) and the handler is
 * told no referrer will come.
 */
class InstallReferrerListener(
    private val handler: InstallReferrerHandler,
    private val client: InstallReferrerClient,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerResponse.OK) {
            handler.scope.launch { handler.loadReferrerDetails(client) }
            return
        }
        val reason = when (responseCode) {
            InstallReferrerResponse.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            else -> "unexpected response code"
        }
        runCatching {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("response_code", responseCode.toString())
            crashlytics.recordException(Exception("InstallReferrer: $reason"))
        }
        handler.onReferrerUnavailable()
    }

    override fun onInstallReferrerServiceDisconnected() {
        // No action on disconnect.
    }
}
