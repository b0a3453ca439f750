/*
 * Coroutine body that takes the state of an OTP send request and writes the matching login state
 * into the view model's uiState. create builds a fresh instance with the same mode and stores the
 * incoming DownloadState in L$0; invoke calls create and then runs invokeSuspend. Loading maps to
 * LoginUiStateLoading, success to a mode-specific state, and BackendError to a LoginError tagged
 * with the OTP step; any other state throws.
 */
package app.coroutine;

import app.dispatch2.e2_2;

import app.auth.analytics.OtpStep;
import app.puja.common.PujaUiUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.ui6.BackendError;
import app.ui6.DownloadState;
import app.ui6.ApiStateSuccess;
import app.ui6.LoadingState;

/**
 * Maps the state of an OTP send request onto the login UI state.
 *
 *  0 — email OTP
 *  1 — phone OTP
 */
public final class OtpSendStep extends a80.h implements Function2 {
    /**
     * 0 selects the email path and any other value the phone path; create copies it into every new
     * instance.
     */
    public final int mode;
    /**
     * The DownloadState set by create and read by invokeSuspend; it stays null on an instance
     * built directly with the constructor.
     */
    public Object L$0;
    public final LoginViewModel this$0;

    public OtpSendStep(LoginViewModel loginViewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.this$0 = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                OtpSendStep longStep = new OtpSendStep(this.this$0, continuation, 0);
                longStep.L$0 = obj;
                return longStep;
            default:
                OtpSendStep longStep2 = new OtpSendStep(this.this$0, continuation, 1);
                longStep2.L$0 = obj;
                return longStep2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Both branches do the same thing; create carries the mode into the copy, so
                // invokeSuspend still takes the right path.
                return ((OtpSendStep) create((DownloadState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OtpSendStep) create((DownloadState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                e2_2 mutableStateFlow2 = this.this$0.uiState;
                DownloadState downloadState = (DownloadState) this.L$0;
                z70.a_2 coroutineSingletons = z70.a_2.COROUTINE_SUSPENDED;
                // throwIfFailed runs on the resume value first, before anything is written to
                // uiState.
                PujaUiUtils.throwIfFailed(obj);
                if (downloadState instanceof LoadingState) {
                    mutableStateFlow2.getClass();
                    mutableStateFlow2.k(null, LoginUiStateLoading.INSTANCE);
                } else if (downloadState instanceof ApiStateSuccess) {
                    mutableStateFlow2.getClass();
                    mutableStateFlow2.k(null, EmailOtpSentState.INSTANCE);
                } else {
                    // Only the three shown state types are handled; any other DownloadState,
                    // including null, throws v70.p_2.
                    if (!(downloadState instanceof BackendError)) {
                        throw new v70.p_2(0);
                    }
                    BackendError backendError = (BackendError) downloadState;
                    // Copies message, type, code and backendCode from the error and marks the step
                    // as EMAIL_OTP_SEND, so the error records which send failed.
                    LoginError loginError = new LoginError(backendError.message, backendError.type, backendError.code, OtpStep.EMAIL_OTP_SEND, backendError.backendCode);
                    mutableStateFlow2.getClass();
                    mutableStateFlow2.k(null, loginError);
                }
                return Unit.INSTANCE;
            default:
                e2_2 mutableStateFlow22 = this.this$0.uiState;
                DownloadState downloadState2 = (DownloadState) this.L$0;
                z70.a_2 coroutineSingletons2 = z70.a_2.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                if (downloadState2 instanceof LoadingState) {
                    mutableStateFlow22.getClass();
                    mutableStateFlow22.k(null, LoginUiStateLoading.INSTANCE);
                } else if (downloadState2 instanceof ApiStateSuccess) {
                    mutableStateFlow22.getClass();
                    // On phone success this path writes AlarmStore.INSTANCE, where the email path
                    // writes EmailOtpSentState.
                    mutableStateFlow22.k(null, AlarmStore.INSTANCE);
                } else {
                    if (!(downloadState2 instanceof BackendError)) {
                        throw new v70.p_2(0);
                    }
                    BackendError backendError2 = (BackendError) downloadState2;
                    // Same error mapping as the email path, but marked PHONE_OTP_SEND.
                    LoginError loginError2 = new LoginError(backendError2.message, backendError2.type, backendError2.code, OtpStep.PHONE_OTP_SEND, backendError2.backendCode);
                    mutableStateFlow22.getClass();
                    mutableStateFlow22.k(null, loginError2);
                }
                return Unit.INSTANCE;
        }
    }
}
