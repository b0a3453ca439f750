/*
 * Coroutine body that opens the email OTP verification screen once the auth state reports an email
 * OTP request. The navigated state acts as a one-shot guard: it is set to true before navigating,
 * so a later run while the state is unchanged does nothing. The destination carries the current
 * value of emailAddress, and the body returns Unit without ever suspending.
 */
package app.auth.otp;

import app.compose4.MutableState2;

import app.coroutine.EmailOtpRequested;

import app.puja.common.PujaUiUtils;

import com.fennevia.common.navigation.Screen;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import navhost.ScreenNavigator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NavigateToEmailOtpVerification extends SuspendLambda implements Function2 {
    public final ScreenNavigator navigator;
    public final MutableState2 authState;
    /**
     * Holds a Boolean; true means navigation to the verification screen has already been issued.
     */
    public final MutableState2 navigated;
    public final MutableState2 emailAddress;

    public NavigateToEmailOtpVerification(final ScreenNavigator navigator, final MutableState2 authState, final MutableState2 navigated, final MutableState2 emailAddress, final Continuation p5) {
        // The arity 2 matches the (scope, continuation) pair that invoke takes.
        super(2, p5);
        this.navigator = navigator;
        this.authState = authState;
        this.navigated = navigated;
        this.emailAddress = emailAddress;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final MutableState2 navigated = this.navigated;
        final MutableState2 emailAddress = this.emailAddress;
        return new NavigateToEmailOtpVerification(this.navigator, this.authState, navigated, emailAddress, continuation);
    }

    @Override
    public final Object invoke(Object p1, final Object p2) {
        // Creates a new instance for this call and runs its body at once with Unit as the resume
        // value.
        return ((NavigateToEmailOtpVerification) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to PujaUiUtils.throwIfFailed before any state is read.
        PujaUiUtils.throwIfFailed(object);
        final int marker = EmailLoginScreenKt.marker;
        // Any auth state that is not EmailOtpRequested leaves everything untouched.
        if (this.authState.getValue() instanceof EmailOtpRequested) {
            final MutableState2 navigated = this.navigated;
            // The value is cast to Boolean, so the state must hold a non-null Boolean.
            if (!(Boolean) navigated.getValue()) {
                // Set before navigate, so the guard is already closed when navigation starts.
                navigated.setValue(Boolean.TRUE);
                // The address is read at this moment and cast to String, so the screen gets the
                // latest value.
                final Screen.EmailOtpVerification emailOtpVerification = new Screen.EmailOtpVerification((String) this.emailAddress.getValue());
                ScreenNavigator.navigate(this.navigator, emailOtpVerification);
            }
        }
        return Unit.INSTANCE;
    }
}
