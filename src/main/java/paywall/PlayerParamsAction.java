/*
 * Holds a long, a float, a boolean and an f3.r_2. When invoked with a composer, it passes them to
 * PaywallSectionHeaderUtils.drawGradientDivider along with the fixed value 385 wrapped by
 * r2.i_2.N.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerParamsAction implements Function2 {

    public final long position;
    public final float volume;
    public final boolean muted;
    public final f3.r_2 state;

    public PlayerParamsAction(long j, float f, boolean z, f3.r_2 modifier2, int i) {
        position = j;
        volume = f;
        muted = z;
        state = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = ((Integer) obj2).intValue();
        PaywallSectionHeaderUtils.drawGradientDivider(position, volume, muted, state, (r2.o_2) obj, r2.i_2.N(385));
        return Unit.INSTANCE;
    }
}
