/*
 * Calls PaywallUi.drawPaywallWidget again for a stored SkuSelection and modifier. It passes the
 * stored flags ORed with 1 through r2.i_2.N. Both kind branches do the same.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paywall.model.SkuSelection;

public final class OverlayAction implements Function2 {

    public final int kind;

    public final ua0.b1_2 widget;
    public final f3.r_2 modifier;
    public final int flags;

    /**
     * The SkuSelection is stored cast to ua0.b1_2 and cast back in invoke. The argument must
     * therefore be an instance of both types, or the constructor throws ClassCastException.
     */
    public OverlayAction(SkuSelection skuSelection, f3.r_2 modifier2, int i, int i2) {
        this.kind = i2;
        widget = (ua0.b1_2) skuSelection;
        modifier = modifier2;
        flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                PaywallUi.drawPaywallWidget((SkuSelection) widget, modifier, (r2.o_2) obj, r2.i_2.N((flags | 1)));
                return Unit.INSTANCE;
            default:
                PaywallUi.drawPaywallWidget((SkuSelection) widget, modifier, (r2.o_2) obj, r2.i_2.N((flags | 1)));
                return Unit.INSTANCE;
        }
    }
}
