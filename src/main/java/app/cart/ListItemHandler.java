/*
 * Forwards the lower 32 bits of an e5.l_2 packed size, as an Integer, to one of two size callbacks
 * on SpotlightBannerScrollState. Kind 2 goes to onToolbarSizeChanged. Kinds 0, 1, 3 and every
 * other value go to onSpotlightBannerSizeChanged.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui6.SpotlightBannerScrollState;

public final class ListItemHandler implements Function1 {

    public final int kind;

    public final SpotlightBannerScrollState scrollState;

    public ListItemHandler(SpotlightBannerScrollState spotlightBannerScrollState, int i) {
        this.kind = i;
        this.scrollState = spotlightBannerScrollState;
    }

    // The packed size keeps the height in its low 32 bits.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        e5.l_2 packedSize = (e5.l_2) obj;
        SpotlightBannerScrollState spotlightBannerScrollState = this.scrollState;
        switch (i) {
            case 0:
                // Masking with 0xFFFFFFFF and then casting keeps only the lower half. For example,
                // a = (360L << 32) | 200 gives 200, and the 360 in the upper half is dropped.
                spotlightBannerScrollState.onSpotlightBannerSizeChanged.invoke(Integer.valueOf((int) (packedSize.a & 4294967295L)));
                return unit;
            case 1:
                spotlightBannerScrollState.onSpotlightBannerSizeChanged.invoke(Integer.valueOf((int) (packedSize.a & 4294967295L)));
                return unit;
            case 2:
                // Only this branch reports to the toolbar callback; the masking is the same as in
                // the other branches.
                spotlightBannerScrollState.onToolbarSizeChanged.invoke(Integer.valueOf((int) (packedSize.a & 4294967295L)));
                return unit;
            case 3:
                spotlightBannerScrollState.onSpotlightBannerSizeChanged.invoke(Integer.valueOf((int) (packedSize.a & 4294967295L)));
                return unit;
            default:
                spotlightBannerScrollState.onSpotlightBannerSizeChanged.invoke(Integer.valueOf((int) (packedSize.a & 4294967295L)));
                return unit;
        }
    }
}
