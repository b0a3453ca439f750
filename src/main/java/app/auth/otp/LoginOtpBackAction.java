/*
 * Click handler on the login OTP screen that records a link-click analytics event and then
 * navigates back. The type chosen at construction picks the event label and source, and the
 * attempt count read from the shared RetryGate is reported, raised to at least 1. The two
 * constructors differ only in parameter order.
 */
package app.auth.otp;

import app.auth.analytics.AuthAnalytics;
import app.auth.analytics.RetryGate;

import com.fennevia.common.navigation.NavigationActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navhost.ScreenNavigator;

public final class LoginOtpBackAction implements Function0 {
    /**
     * 0 sends "Back" with "email", 1 "email_change_cta" with "email", 2 "Back" with "manual", and
     * any other value "Number_change_cta" with "manual".
     */
    public final int type;
    public final AuthAnalytics analytics;
    public final RetryGate retryGate;
    public final ScreenNavigator navigator;

    public LoginOtpBackAction(final AuthAnalytics analytics, final RetryGate retryGate, final ScreenNavigator navigator, final int type) {
        this.type = type;
        this.analytics = analytics;
        this.retryGate = retryGate;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // Read at click time, so the event carries the gate's count as of this click.
                int attemptCount = this.retryGate.attemptCount;
                // Clamps the reported count to at least 1: an attemptCount of 0 or -2 is sent as
                // 1, and 3 stays 3.
                int i = attemptCount < 1 ? 1 : attemptCount;
                // Calls with a null third argument pass 4 as the last argument, and calls with a
                // null fifth argument pass 16.
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login_otp", "Back", null, i, "email", 4);
                // Every branch records the event first and then navigates back through the same
                // navigator.
                NavigationActions.navigateBack(this.navigator);
                return Unit.INSTANCE;
            }
            case 1: {
                int attemptCount = this.retryGate.attemptCount;
                int i = attemptCount < 1 ? 1 : attemptCount;
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login_otp", "email_change_cta", null, i, "email", 4);
                NavigationActions.navigateBack(this.navigator);
                return Unit.INSTANCE;
            }
            case 2: {
                int attemptCount = this.retryGate.attemptCount;
                int i = attemptCount < 1 ? 1 : attemptCount;
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login_otp", "Back", "manual", i, null, 16);
                NavigationActions.navigateBack(this.navigator);
                return Unit.INSTANCE;
            }
            default: {
                int attemptCount = this.retryGate.attemptCount;
                int i = attemptCount < 1 ? 1 : attemptCount;
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login_otp", "Number_change_cta", "manual", i, null, 16);
                NavigationActions.navigateBack(this.navigator);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the same object as the first constructor, taking RetryGate before AuthAnalytics.
     */
    public LoginOtpBackAction(final RetryGate retryGate, final AuthAnalytics analytics, final ScreenNavigator navigator, final int type) {
        this.type = type;
        this.retryGate = retryGate;
        this.analytics = analytics;
        this.navigator = navigator;
    }
}
