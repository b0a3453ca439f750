/*
 * Stores the arguments for PaywallTimeline.showTimeline so the timeline can be drawn again with a
 * new composer. Both type branches make the identical call.
 */
package paywall;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paywall.model.PaywallTimelineTheme;

public final class ListAction implements Function2 {

    public final List items;
    public final PaywallTimelineTheme theme;
    public final f3.r_2 modifier;
    public final int flags;
    public final int flags2;

    public final int type;

    /**
     * flags is passed on with bit 0 set, so 6 becomes 7, and then wrapped by r2.i_2.N. flags2 is
     * passed through unchanged. The last argument only selects type.
     */
    public ListAction(List list, PaywallTimelineTheme paywallTimelineTheme, f3.r_2 modifier2, int i, int i2, int i3) {
        this.type = i3;
        items = list;
        theme = paywallTimelineTheme;
        modifier = modifier2;
        flags = i;
        flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (type) {
            case 0:
                int flags3 = ((Integer) obj2).intValue();
                PaywallTimeline.showTimeline(items, theme, modifier, (r2.o_2) obj, r2.i_2.N((flags | 1)), flags2);
                return Unit.INSTANCE;
            default:
                int flags4 = ((Integer) obj2).intValue();
                PaywallTimeline.showTimeline(items, theme, modifier, (r2.o_2) obj, r2.i_2.N((flags | 1)), flags2);
                return Unit.INSTANCE;
        }
    }
}
