/*
 * An action bound to a PaywallViewModel2 whose mode is fixed at construction and chooses what
 * invoke does to the model. Mode 1 re-applies the model's stored params. Any other mode resets the
 * model's filter state to a new PaywallCheckoutState(15).
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import paywall3.PaywallCheckoutState;
import paywall3.PaywallViewModel2;

import java.util.Map;

public final class ClearStateAction implements Function0 {
    public final int mode;
    public final PaywallViewModel2 owner;

    public ClearStateAction(PaywallViewModel2 paywallViewModel2, int i) {
        this.mode = i;
        this.owner = paywallViewModel2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        PaywallViewModel2 paywallViewModel2 = this.owner;
        switch (i) {
            case 0:
                paywallViewModel2.filterState.update(null, new PaywallCheckoutState(15));
                return Unit.INSTANCE;
            case 1:
                Map map = paywallViewModel2.params;
                if (map != null) {
                    // A null params map leaves the model untouched, and the action still returns
                    // Unit.
                    paywallViewModel2.applyParams(map);
                }
                return Unit.INSTANCE;
            default:
                paywallViewModel2.filterState.update(null, new PaywallCheckoutState(15));
                return Unit.INSTANCE;
        }
    }
}
