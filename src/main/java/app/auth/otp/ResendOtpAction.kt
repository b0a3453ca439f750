/*
 * Click action with two modes, each doing its work only when isValid holds. Mode 0 sends an email
 * OTP. Any other mode submits a phone number. The fields play different roles per mode: outside
 * mode 0, attemptCount holds the number, emailState receives a copy of it, and errorState serves
 * as the submission counter.
 */
package app.auth.otp

import async.CoroutineLauncher
import androidx.lifecycle.viewModelScope
import app.auth.analytics.AuthAnalytics
import androidx.compose.runtime.snapshots.SnapshotMutableState
import app.coroutine.LoginViewModel
import app.coroutine.SendOtpCoroutine

class ResendOtpAction(
    val isValid: Boolean,
    val analytics: AuthAnalytics,
    val viewModel: LoginViewModel,
    val attemptCount: SnapshotMutableState,
    val emailState: SnapshotMutableState,
    val errorState: SnapshotMutableState,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                if (isValid) {
                    // The count is raised before logging, so the first tap logs 1.
                    attemptCount.value = (attemptCount.value as Number).toInt() + 1
                    val count = (attemptCount.value as Number).toInt()
                    AuthAnalytics.logCta(analytics, "App_login_email", "otp_send_cta", null, count, "email", 4)
                    val email = emailState.value as String
                    // Sending runs in the view model's scope with the current email.
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SendOtpCoroutine(viewModel, email, null, 0), 3)
                } else {
                    // An invalid email only sets the error state; nothing is sent or logged.
                    errorState.value = true
                }
            }
            else -> {
                if (isValid) {
                    val value = attemptCount.value as String
                    emailState.value = value
                    // The counter is raised before logging, so the first submission logs 1.
                    errorState.value = TagListPayload.readCount(errorState) + 1
                    val count = (errorState.value as Number).toInt()
                    AuthAnalytics.logCta(analytics, "App_login", "Number_submission_cta", "manual", count, null, 16)
                    val number = attemptCount.value as String
                    viewModel.requestPhoneOtp(number)
                }
            }
        }
    }
}
