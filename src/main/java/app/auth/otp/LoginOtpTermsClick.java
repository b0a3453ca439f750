/*
 * Records a terms or privacy-policy link click on the login OTP screen without navigating
 * anywhere. The value fixed at construction picks the label and source, and the attempt count from
 * the shared RetryGate is reported after being raised to at least 1.
 */
package app.auth.otp;

import app.auth.analytics.AuthAnalytics;
import app.auth.analytics.RetryGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginOtpTermsClick implements Function0 {
    /**
     * 0 sends "TnC" with "email", 1 "Privacy_policy" with "email", 2 "TnC" with "manual", and any
     * other value "Privacy_policy" with "manual".
     */
    public final int value;
    public final AuthAnalytics analytics;
    public final RetryGate retryGate;

    public LoginOtpTermsClick(final AuthAnalytics analytics, final RetryGate retryGate, final int value) {
        this.value = value;
        this.analytics = analytics;
        this.retryGate = retryGate;
    }

    @Override
    public final Object invoke() {
        switch (this.value) {
            case 0: {
                int attemptCount = this.retryGate.attemptCount;
                // A count of 0 is reported as 1; a count of 2 stays 2.
                int i = attemptCount < 1 ? 1 : attemptCount;
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login_otp", "TnC", null, i, "email", 4);
                return Unit.INSTANCE;
            }
            case 1: {
                int attemptCount = this.retryGate.attemptCount;
                int i = attemptCount < 1 ? 1 : attemptCount;
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login_otp", "Privacy_policy", null, i, "email", 4);
                return Unit.INSTANCE;
            }
            case 2: {
                int attemptCount = this.retryGate.attemptCount;
                int i = attemptCount < 1 ? 1 : attemptCount;
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login_otp", "TnC", "manual", i, null, 16);
                return Unit.INSTANCE;
            }
            default: {
                int attemptCount = this.retryGate.attemptCount;
                int i = attemptCount < 1 ? 1 : attemptCount;
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login_otp", "Privacy_policy", "manual", i, null, 16);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Same fields as the first constructor, taking RetryGate before AuthAnalytics.
     */
    public LoginOtpTermsClick(final RetryGate retryGate, final AuthAnalytics analytics, final int value) {
        this.value = value;
        this.retryGate = retryGate;
        this.analytics = analytics;
    }
}
