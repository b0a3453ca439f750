package app.coroutine

import analytics4.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.auth.analytics.OtpStep
import app.auth.response.VerifyOtpResponse
import app.preferences.AppPreferences
import app.preferences.Session
import app.preferences.TokenManager
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ErrorSource
import app.ui6.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * ViewModel for the login screen: requests and verifies OTPs, handles social login and stores the resulting session.
 */
class LoginViewModel(
    private val loginRepository: AuthRepository,
    private val tokenManager: TokenManager,
    private val userPreferencesManager: AppPreferences,
    private val analyticsTracker: AnalyticsTracker
): ViewModel() {

    /**
     * Starts with no data until a request or the session check changes it.
     */
    private val _uiState: MutableStateFlow<OtpFlowBase> = MutableStateFlow(OtpFlowNoData)
    val uiState: StateFlow<OtpFlowBase> = _uiState.asStateFlow()

    private val sessionJob: Job?

    /**
     * Job for automatically clearing the error state after a delay.
     */
    private var errorResetJob: Job? = null

    /**
     * Job for the current in-flight verification, so it can be cancelled if a new request comes in.
     */
    private var verifyOtpJob: Job? = null

    /**
     * Init block will be used to check if token is already available in local storage or not and reload it if needed.
     */
    init {
        // Keeps the job so that an explicit login can cancel this check.
        sessionJob = viewModelScope.launch {
            verifyExistingToken()
        }
    }

    private suspend fun verifyExistingToken() {
        // The server is asked only when no session is stored yet.
        var sessionExists = tokenManager.loadSession() != null
        if (!sessionExists) {
            loginRepository.logUserCoroutine()
                .collectLatest { apiState ->
                    when (apiState) {
                        is ApiStateSuccess<*> -> {
                            val session = tokenManager.loadSession()
                            // Saves only when nothing is stored or the stored session's flag is
                            // not false. A session saved meanwhile with the flag set to false is
                            // kept.
                            if (session?.blockTokenUpdate != false) {
                                // Marks the fetched session so that later runs of this check leave
                                // it unchanged.
                                val authSession = (apiState.data as VerifyOtpResponse).authTokenData.copy(
                                    blockTokenUpdate = true
                                )
                                tokenManager.saveSession(authSession)
                                analyticsTracker.setUserId(authSession.userId)
                            }
                        }

                        is LoadingState -> {
                        }

                        is BackendError -> {}
                    }
                }
        }
    }

    /**
     * Clears the current error state.
     */
    fun clearError() {
        // Only an error is reset here, so a loading or success state is left untouched.
        if (_uiState.value is Error) {
            _uiState.value = OtpFlowNoData
        }
    }

    /**
     * Back to no data (a screen that moved on to the OTP step leaves it so), so a state already
     * handled is not handled again.
     */
    fun resetState() {
        errorResetJob?.cancel()
        _uiState.value = OtpFlowNoData
    }

    /**
     * Called as the OTP text changes: once something is typed, an error shown for the last code
     * goes away.
     */
    fun onOtpChanged(otp: String) {
        if (otp.isNotEmpty()) {
            clearError()
        }
    }

    /**
     * Shows an error message to the UI for a specific duration.
     */
    fun showError(message: String, operation: OtpStep) {
        // The source, code and backend code are fixed here, so the UI cannot tell these errors
        // apart by code.
        _uiState.value = Error(message, ErrorSource.UNKNOWN, 1001, operation, "")

        // Cancel any previous timer and start a new one.
        errorResetJob?.cancel()
        // Each new error restarts the 3-second timer, so a newer error gets its full display time.
        errorResetJob = viewModelScope.launch {
            delay(3000L)
            // Only reset if the current state is still an error
            if (_uiState.value is Error) {
                _uiState.value = OtpFlowNoData
            }
        }
    }

    /**
     * Requests an OTP for a given phone number.
     */
    fun requestPhoneOtp(phoneNumber: String) {
        viewModelScope.launch {
            loginRepository.generateOtpFlow("91", phoneNumber).collectLatest { result ->
                when (result) {
                    is LoadingState -> {
                        // Each new attempt shows loading first. This also makes the verify guard
                        // reject further calls.
                        _uiState.value = OtpFlowLoading
                    }
                    is BackendError -> {
                        // A 422 from the backend starts the email fallback, to the user's own
                        // e-mail, instead of showing an error. The UI then goes on to the email
                        // states. Without a known e-mail the error shows.
                        val email = if (result.code == 422) tokenManager.getEmail() else null
                        if (email != null) {
                            // Initiate the email fallback.
                            sendEmailOtp(email)
                        } else {
                            showError(result.message, OtpStep.PHONE_OTP_SEND)
                        }
                    }
                    else -> {
                        // On success, transition to PhoneOtpSent
                        _uiState.value = PhoneOtpSent(phoneNumber)
                    }
                }
            }
        }
    }

    /**
     * Sends the phone OTP again; the answer is the wait in seconds before the next resend (the
     * backend's resend_after_seconds).
     */
    fun resendOtp(phoneNumber: String): Int {
        requestPhoneOtp(phoneNumber)
        return RESEND_WAIT_SECONDS
    }

    /**
     * Private helper to handle the logic of sending an email OTP.
     */
    fun sendEmailOtp(email: String) {
        viewModelScope.launch {
            loginRepository.generateEmailOtp(email).collectLatest { result ->
                when (result) {
                    is LoadingState -> {
                        _uiState.value = OtpFlowLoading
                    }
                    is BackendError -> {
                        // If the backup fails, show a final error.
                        showError(result.message, OtpStep.EMAIL_OTP_SEND)
                    }
                    is ApiStateSuccess<*> -> {
                        _uiState.value = EmailOtpSent(email)
                    }
                }
            }
        }
    }

    fun loginWithSocial(
        provider: String,
        idToken: String?,
        accessToken: String?,
        email: String
    ) {
        // Stops the start-up session fetch so it cannot replace the session this login saves.
        sessionJob?.cancel()
        val message =
            "Start provider=$provider idTokenPresent=${idToken.isNullOrBlank().not()} accessTokenPresent=${accessToken.isNullOrBlank().not()} emailPresent=${email.isNotBlank()}"

        viewModelScope.launch {
            _uiState.value = OtpFlowLoading
            var sessionToSave: Session? = null
            try {
                loginRepository.loginSocial(provider, idToken, accessToken, email)
                    .collectLatest { result ->
                        when (result) {
                            is LoadingState -> {
                                _uiState.value = OtpFlowLoading
                            }

                            is BackendError -> {
                                showError(
                                    message = "Social login backend error code=${result.code} message=${result.backendCode ?: result.message}",
                                    operation = OtpStep.SOCIAL_LOGIN
                                )
                            }

                            is ApiStateSuccess<*> -> {
                                // Records the provider as the login mode before the session is
                                // saved.
                                val session = (result.data as VerifyOtpResponse).authTokenData.copy(
                                    lastLoginMode = provider
                                )
                                analyticsTracker.aliasUser(session.userId)
                                // The session is kept here and saved in the finally block, not
                                // inside the collector.
                                sessionToSave = session
                            }
                        }
                    }
            } finally {
                // Runs after the flow ends, even if it was cancelled. The session is stored only
                // if a success came through, even when an error came after it.
                sessionToSave?.let { session ->
                    tokenManager.saveSession(session)
                    _uiState.value = LoginSuccess(session.accessToken)
                }
            }
        }
    }

    /**
     * Verifies a phone number OTP.
     * This will only be called for phone number verifications.
     */
    fun verifyPhoneOtp(phoneNumber: String, otp: String) {
        // Ignores the call while a request is loading or after login has succeeded, so the same
        // OTP is not sent twice.
        if (_uiState.value is OtpFlowLoading || _uiState.value is LoginSuccess) {
            return
        }
        // Stops the start-up session fetch so it cannot replace the session this login saves.
        sessionJob?.cancel()
        // Only the newest verification may update the state. An older one is cancelled before it
        // can set success or an error.
        verifyOtpJob?.cancel() // Cancel any previous in-flight verification.
        verifyOtpJob = viewModelScope.launch {
            loginRepository.verifyOtpFlow("91", phoneNumber, otp).collectLatest { result ->
                when (result) {
                    is LoadingState -> {
                        _uiState.value = OtpFlowLoading
                    }
                    is BackendError -> {
                        showError(result.message, OtpStep.PHONE_OTP_VERIFY)
                    }
                    is ApiStateSuccess<*> -> {
                        // The login mode is the step's enum name.
                        val session = (result.data as VerifyOtpResponse).authTokenData.copy(
                            lastLoginMode = OtpStep.PHONE_OTP_VERIFY.name
                        )
                        analyticsTracker.aliasUser(session.userId)
                        tokenManager.saveSession(session)
                        _uiState.value = LoginSuccess(session.accessToken)
                    }
                }
            }
        }
    }

    /**
     * Verifies an OTP that was sent to an email address (the fallback flow).
     */
    fun verifyEmailOtp(email: String, otp: String) {
        // Stops the start-up session fetch so it cannot replace the session this login saves.
        sessionJob?.cancel()
        viewModelScope.launch {
            loginRepository.verifyEmailOtpFlow(email, otp).collectLatest { result ->
                when (result) {
                    is LoadingState -> {
                        _uiState.value = OtpFlowLoading
                    }
                    is BackendError -> {
                        // Unlike the other error paths, this one keeps the backend's source and
                        // codes and sets no auto-clear timer.
                        _uiState.value = Error(result.message, result.type, result.code, OtpStep.EMAIL_OTP_VERIFY, result.backendCode)
                    }
                    is ApiStateSuccess<*> -> {
                        // On success, save the session and set state to success.
                        val session = (result.data as VerifyOtpResponse).authTokenData.copy(
                            lastLoginMode = "email"
                        )
                        analyticsTracker.aliasUser(session.userId)
                        tokenManager.saveSession(session)
                        _uiState.value = LoginSuccess(session.accessToken)
                    }
                }
            }
        }
    }

    private companion object {
        const val RESEND_WAIT_SECONDS = 30
    }
}
