/*
 * Runs one of three media renderers again for a stored MediaComponent, picked by kind. Kinds 0 and
 * 1 call TrustMarkerGrid.gridItemMedia, and kinds 2 and 3 call TrustMarkerStrip.stripMedia. Kind 4
 * and any other value call PaywallTrustMarkers.renderMedia. Each passes the fixed value 1 through
 * r2.i_2.N.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.components.MediaComponent;

public final class RewindForwardAction implements Function2 {

    public final MediaComponent media;
    public final int kind;

    public RewindForwardAction(MediaComponent mediaComponent, int i, int i2) {
        kind = i2;
        media = mediaComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
            case 1:
                TrustMarkerGrid.gridItemMedia(media, (r2.o_2) obj, r2.i_2.N(1));
                return Unit.INSTANCE;
            case 2:
            case 3:
                TrustMarkerStrip.stripMedia(media, (r2.o_2) obj, r2.i_2.N(1));
                return Unit.INSTANCE;
            case 4:
                PaywallTrustMarkers.renderMedia(media, (r2.o_2) obj, r2.i_2.N(1));
                return Unit.INSTANCE;
            default:
                PaywallTrustMarkers.renderMedia(media, (r2.o_2) obj, r2.i_2.N(1));
                return Unit.INSTANCE;
        }
    }
}
