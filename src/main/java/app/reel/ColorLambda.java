/*
 * Calls ReelComposables.SeekBar again with two captured long values, a Function1 callback and the
 * composer from the first argument. The flags are changedBits or'd with 1 and run through
 * updateChangedFlags.
 */
package app.reel;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorLambda implements Function2 {
    public final long startColor;
    public final long endColor;
    public final Function1 onClick;

    public final int changedBits;
    public ColorLambda(long startColor, long endColor, Function1 onClick, int changedBits) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;

        // Both long values share a type, so the order startColor then endColor must match
        // SeekBar's parameters.
        ReelComposables.SeekBar(this.startColor, this.endColor, this.onClick, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
