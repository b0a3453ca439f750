/*
 * Records an App_login_method analytics event when run. Variant 0 sends the label TnC and every
 * other variant sends Privacy_policy. The remaining trackEvent arguments are identical for both.
 */
package app.auth.otp;

import app.auth.analytics.AuthAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PolicyLinkAction implements Function0 {
    public final int variant;
    public final AuthAnalytics analytics;

    public PolicyLinkAction(AuthAnalytics authAnalytics, int i) {
        this.variant = i;
        this.analytics = authAnalytics;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AuthAnalytics.trackEvent(this.analytics, "App_login_method", "TnC", null, 0, "NA", 12);
                return Unit.a;
            default:
                AuthAnalytics.trackEvent(this.analytics, "App_login_method", "Privacy_policy", null, 0, "NA", 12);
                return Unit.a;
        }
    }
}
