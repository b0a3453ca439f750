/*
 * Coroutine body launched from a Compose effect that clears the view model's error once the
 * watched string state is non-empty. The variant is fixed at construction and only selects which
 * screen-level constant is read before the check; the three variants otherwise run the same steps.
 * Each call to invoke first builds a fresh instance through create, carrying the same view model,
 * state and variant, and then runs that instance with Unit, so nothing carries over between
 * launches.
 */
package app.auth.otp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.compose4.d3_2;
import androidx.compose.runtime.MutableState;
import app.coroutine.LoginViewModel;

public final class PendingActionEffect extends a80.h implements Function2 {
    public final int variant;
    public final LoginViewModel action;
    public final MutableState state;

    public PendingActionEffect(LoginViewModel loginViewModel, MutableState state, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.action = loginViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((PendingActionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
            case 1:
                return ((PendingActionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
            default:
                return ((PendingActionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the copy differs from this instance only in the
        // continuation it is bound to.
        int i = this.variant;
        MutableState mutableState = this.state;
        LoginViewModel loginViewModel = this.action;
        switch (i) {
            case 0:
                return new PendingActionEffect(loginViewModel, mutableState, continuation,0);
            case 1:
                return new PendingActionEffect(loginViewModel, mutableState, continuation, 1);
            default:
                return new PendingActionEffect(loginViewModel, mutableState, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        LoginViewModel loginViewModel = this.action;
        MutableState readableState = this.state;
        switch (i) {
            case 0:
                gb0.c_2.N(obj);
                m3.k_2 dashedStroke = EmailOtpScreenKt.dashedStroke;
                // The state is read once when the body runs. An empty string leaves the error in
                // place, while a length of 1 or more calls clearError.
                if (((String) readableState.getValue()).length() > 0) {
                    loginViewModel.clearError();
                }
                return Unit.a;
            case 1:
                gb0.c_2.N(obj);
                int i2 = LoginScreenKt2.initialCount;
                if (((String) readableState.getValue()).length() > 0) {
                    loginViewModel.clearError();
                }
                return Unit.a;
            default:
                gb0.c_2.N(obj);
                int noFlags = LoginOtpScreenKt.NoFlags;
                if (((String) readableState.getValue()).length() > 0) {
                    loginViewModel.clearError();
                }
                return Unit.a;
        }
    }
}
