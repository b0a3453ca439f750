/*
 * Coroutine body that opens the phone OTP verification screen once the auth state reports a phone
 * OTP request. It uses the navigated state as a one-shot guard, raising it before the navigate
 * call, so repeated runs with the same state navigate only once. The destination carries the phone
 * number held in its state at that moment, and the body returns Unit without suspending.
 */
package app.auth.otp;

import app.compose4.MutableState2;

import app.coroutine.PhoneOtpRequested;

import app.puja.common.PujaUiUtils;

import com.fennevia.common.navigation.Screen;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import navhost.ScreenNavigator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NavigateToOtpVerification extends SuspendLambda implements Function2 {
    public final ScreenNavigator navigator;
    public final MutableState2 authState;
    /**
     * Holds a Boolean that stays true after the first navigation until something else clears it.
     */
    public final MutableState2 navigated;
    public final MutableState2 phoneNumber;

    public NavigateToOtpVerification(final ScreenNavigator navigator, final MutableState2 authState, final MutableState2 navigated, final MutableState2 phoneNumber, final Continuation continuation) {
        // Arity 2 matches invoke's (scope, continuation) arguments.
        super(2, continuation);
        this.navigator = navigator;
        this.authState = authState;
        this.navigated = navigated;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Continuation create(final Object p1, final Continuation continuation) {
        final MutableState2 navigated = this.navigated;
        final MutableState2 phoneNumber = this.phoneNumber;
        return new NavigateToOtpVerification(this.navigator, this.authState, navigated, phoneNumber, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call makes a fresh instance and runs its body immediately with Unit as the resume
        // value.
        return ((NavigateToOtpVerification) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked by PujaUiUtils.throwIfFailed before any state is touched.
        PujaUiUtils.throwIfFailed(object);
        final int marker = LoginScreenKt2.marker;
        // Nothing happens unless the current auth state is a PhoneOtpRequested.
        if (this.authState.getValue() instanceof PhoneOtpRequested) {
            final MutableState2 navigated = this.navigated;
            if (!(Boolean) navigated.getValue()) {
                // Raised before the navigate call, so the guard is closed before navigation
                // begins.
                navigated.setValue(Boolean.TRUE);
                // The phone number is cast to String and taken from its state at the time of
                // navigation.
                Screen.OtpVerification otpVerification = new Screen.OtpVerification((String) this.phoneNumber.getValue());
                ScreenNavigator.navigate(this.navigator, otpVerification);
            }
        }
        return Unit.INSTANCE;
    }
}
