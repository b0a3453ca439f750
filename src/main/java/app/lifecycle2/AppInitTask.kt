/*
 * Runs one startup step chosen by the variant number: ensuring the FCM token, observing
 * experiments, syncing member status, initializing the experiment coordinator, measuring internet
 * speed, or reading whether the install event was tracked. Most branches return Unit, while the
 * last returns the tracked flag.
 */
package app.lifecycle2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.experiment.ExperimentCoordinator
import com.fennevia.MainApplication
import kotlinx.coroutines.flow.combine
import org.koin.android.ext.android.get
import payment.flow.FcmTokenHandler

// ── Startup Tasks ─────────────────────────────────────────────────────
// One application startup task per variant.

class AppInitTask(
    private val application: MainApplication,
    private val variant: Int
) {
    suspend fun invokeSuspend(): Any? = when (variant) {
        0 -> {
            // 1. FCM token on cold start — a failure is reported with a context key.
            try {
                // The lazy is built and read at once, so the handler is fetched from Koin on each
                // call.
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { application.get<FcmTokenHandler>() }
                    .value.ensureToken()
            } catch (e: Exception) {
                val customKeys = mapOf("context" to "fcm_token_ensure_cold_start_failure")
                for ((key, value) in customKeys) {
                    // Keys are set before recordException so the recorded report carries the
                    // context.
                    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
                }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            Unit
        }

        1 -> {
            application.camGlobalPropertyManager.observeExperiments()
            Unit
        }

        2 -> {
            // 2. Member status, derived from login and membership state.
            val manager = application.camGlobalPropertyManager
            // Re-derives memberStatus whenever login or membership state emits, and suspends for
            // as long as the combined flow runs.
            combine(
                manager.tokenManager.isLoggedIn,
                manager.membershipManager.membershipState,
                manager::memberStatus
            ).collect { status -> manager.setMemberStatus(status) }
        }

        3 -> {
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                application.get<ExperimentCoordinator>()
            }.value.initialize()
            Unit
        }

        4 -> {
            // 3. Internet speed test
            application.internetSpeedManager.measureSpeed()
            Unit
        }

        else ->
            application.userPreferencesManager.isAppInstallEventTracked()
    }
}
