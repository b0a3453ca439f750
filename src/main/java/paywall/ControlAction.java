/*
 * Calls PaywallFilterComponents.filterDivider again for a stored ClickCallback each time it is
 * invoked with a composer. Both kind branches make the same call, passing the fixed value 7
 * through r2.i_2.N and not the incoming Integer.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paywall.model.ClickCallback;

public final class ControlAction implements Function2 {

    public final ClickCallback callback;
    public final int kind;

    public ControlAction(ClickCallback clickCallback, int i, int i2) {
        kind = i2;
        callback = clickCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                PaywallFilterComponents.filterDivider(callback, (r2.o_2) obj, r2.i_2.N(7));
                return Unit.INSTANCE;
            default:
                PaywallFilterComponents.filterDivider(callback, (r2.o_2) obj, r2.i_2.N(7));
                return Unit.INSTANCE;
        }
    }
}
