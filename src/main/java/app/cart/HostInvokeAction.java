/*
 * An action that records a host invocation on PaywallAnalytics for a captured key. Every mode
 * value reaches the same recordHostInvoke call, so the mode has no effect on the outcome.
 */
package app.cart;

import app.paywall.PaywallAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HostInvokeAction implements Function0 {
    public final int mode;
    public final PaywallAnalytics host;
    public final String key;

    public HostInvokeAction(PaywallAnalytics paywallAnalytics, String str, int i) {
        this.mode = i;
        this.host = paywallAnalytics;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PaywallAnalytics.recordHostInvoke(this.host, this.key);
                return Unit.INSTANCE;
            default:
                PaywallAnalytics.recordHostInvoke(this.host, this.key);
                return Unit.INSTANCE;
        }
    }
}
