/*
 * Re-invokes p0_2.e with the captured text and MediaSource, as a Function2 of the composer and an
 * ignored int.
 */
package app.compose5;

import androidx.room.p0_2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.media.MediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int kind;
    public final String text;
    public final MediaSource modifier;

    public IconLambda(String str, MediaSource modifier, int i, int value) {
        this.kind = value;
        this.text = str;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        // kind 0 and every other value lead to the same call with the same arguments, so kind does
        // not change the result.
        switch (kind) {
            case 0: {
                // No flags are captured, so the flags always start from the constant 1 before
                // ComposeUtils.updateChangedFlags.
                int flags = ComposeUtils.updateChangedFlags(1);
                p0_2.e(text, modifier, composer2, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(1);
                p0_2.e(text, modifier, composer2, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
