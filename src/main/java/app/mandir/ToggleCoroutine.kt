/*
 * Runs the onboarding permission flow with the stored enabled flag as a coroutine body, and the
 * variant does not change the call.
 */
package app.mandir

import app.permission.tracker.OnboardingPermissionRequester
import kotlinx.coroutines.CoroutineScope

class ToggleCoroutine(
    private val requester: OnboardingPermissionRequester,
    private val enabled: Boolean,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> requester.runOnboardingPermissionFlow(enabled)
            else -> requester.runOnboardingPermissionFlow(enabled)
        }
    }
}
