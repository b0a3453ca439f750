/*
 * Lets the onboarding screen pass the outcome of its notification permission request to
 * PermissionResponseHandler, which stores and reports it under the source "Onboarding".
 */
package app.permission.tracker

import android.content.Context
import payment.flow.FcmTokenHandler
import analytics4.AnalyticsTracker

// ─── OnboardingPermissionRequester ───────────────────────────────────────────

class OnboardingPermissionRequester(
    private val context: Context,
    private val permissionManager: NotificationPermissionManager,
    analyticsTracker: AnalyticsTracker,
    private val fcmTokenManager: FcmTokenHandler
) {
    /**
     * Suspends until the shared handler has updated the stored permission state and sent the push
     * report.
     */
    suspend fun runOnboardingPermissionFlow(granted: Boolean) {
        PermissionResponseHandler.handlePermissionResult(
            context = context,
            granted = granted,
            permissionManager = permissionManager,
            fcmTokenManager = fcmTokenManager,
            source = "Onboarding"
        )
    }
}
