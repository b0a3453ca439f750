/*
 * Holds a festival carousel payload, selection callback, modifier, colour and two flag ints, and
 * passes them to LorsanixDetailFestivals.festivalCarousel when invoked with a Composer; both
 * variant branches make the same call.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lanvomex.model.FestivalCarouselPayload;
import graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SpeedActionLambda implements Function2 {
    public final int variant;
    public final FestivalCarouselPayload payload;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final Color color;
    public final int changed;
    public final int defaults;

    public SpeedActionLambda(FestivalCarouselPayload payload, Function1 onSelect, Modifier modifier, Color color, int changed, int defaults, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        // Defaults is kept apart from changed and passed on untouched as the last argument.
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    // The first argument must be a Composer, or the cast throws
                    // ClassCastException.
                    Composer composer = (Composer) obj;
                    // Only changed is adjusted: its lowest bit is set, so 0 becomes 1, and the
                    // result goes through ComposeUtils.updateChangedFlags, while defaults passes
                    // as stored.
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    LorsanixDetailFestivals.festivalCarousel(payload, onSelect, modifier, color, composer, i, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    LorsanixDetailFestivals.festivalCarousel(payload, onSelect, modifier, color, composer, i, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
