/*
 * Records a terms or privacy-policy link click on the login screen, reading the count from a
 * Compose state. Types 0 and 1 send the raw count under "App_login_email" with "email", while type
 * 2 and any other value read it through LoginScreenKt2.readInt, raise it to at least 1, and send
 * it under "App_login" with "manual".
 */
package app.auth.otp;

import app.auth.analytics.AuthAnalytics;

import app.compose4.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginTermsClick implements Function0 {
    public final int type;
    public final AuthAnalytics analytics;
    /**
     * Must hold a numeric value, because types 0 and 1 cast it to Number.
     */
    public final MutableState2 countState;

    public LoginTermsClick(final AuthAnalytics analytics, final MutableState2 countState, final int type) {
        this.type = type;
        this.analytics = analytics;
        this.countState = countState;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // Not clamped, so a count of 0 is sent as 0 here, unlike the branches for type 2
                // and above.
                int intValue = ((Number) this.countState.getValue()).intValue();
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login_email", "TnC", null, intValue, "email", 4);
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = ((Number) this.countState.getValue()).intValue();
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login_email", "Privacy_policy", null, intValue, "email", 4);
                return Unit.INSTANCE;
            }
            case 2: {
                // A count of 0 from readInt is sent as 1, and 4 stays 4.
                int count = LoginScreenKt2.readInt(this.countState);
                int i2 = count < 1 ? 1 : count;
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login", "TnC", "manual", i2, null, 16);
                return Unit.INSTANCE;
            }
            default: {
                int count = LoginScreenKt2.readInt(this.countState);
                int i6 = count < 1 ? 1 : count;
                AuthAnalytics.trackLinkClick$default(this.analytics, "App_login", "Privacy_policy", "manual", i6, null, 16);
                return Unit.INSTANCE;
            }
        }
    }
}
