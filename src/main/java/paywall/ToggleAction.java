/*
 * Calls TrustMarkerGrid.gridDivider again for a stored DividerStyle, passing the fixed value 7
 * through r2.i_2.N. Whatever kind is set, invoke makes this same call with the composer it
 * receives.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paywall.model.DividerStyle;

public final class ToggleAction implements Function2 {

    public final DividerStyle style;
    public final int kind;

    public ToggleAction(DividerStyle dividerStyle, int i, int i2) {
        kind = i2;
        style = dividerStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                TrustMarkerGrid.gridDivider(style, (r2.o_2) obj, r2.i_2.N(7));
                return Unit.INSTANCE;
            default:
                TrustMarkerGrid.gridDivider(style, (r2.o_2) obj, r2.i_2.N(7));
                return Unit.INSTANCE;
        }
    }
}
