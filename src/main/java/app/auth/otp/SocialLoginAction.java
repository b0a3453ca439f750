/*
 * Click handler that passes the retry gate, analytics, loading state and error state to
 * LoginScreenKt.onLoginMethodClick together with a provider name, and then calls the onDone
 * callback. Variant 0 passes "google" and every other variant passes "facebook".
 */
package app.auth.otp;

import app.auth.analytics.AuthAnalytics;
import app.auth.analytics.RetryGate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SocialLoginAction implements Function0 {
    public final AuthAnalytics analytics;
    public final RetryGate loginManager;
    public final Function0 onDone;
    public final int variant;
    public final MutableState errorState;
    public final MutableState isLoading;

    public SocialLoginAction(Function0 function0, RetryGate retryGate, AuthAnalytics authAnalytics, MutableState isLoading, MutableState errorState, int i) {
        this.variant = i;
        this.onDone = function0;
        this.loginManager = retryGate;
        this.analytics = authAnalytics;
        this.isLoading = isLoading;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // onDone runs only after onLoginMethodClick returns. If that call throws, onDone
                // is skipped.
                LoginScreenKt.onLoginMethodClick(this.loginManager, this.analytics, this.isLoading, this.errorState, "google");
                this.onDone.invoke();
                return Unit.a;
            default:
                LoginScreenKt.onLoginMethodClick(this.loginManager, this.analytics, this.isLoading, this.errorState, "facebook");
                this.onDone.invoke();
                return Unit.a;
        }
    }
}
