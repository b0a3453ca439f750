/*
 * Re-invokes one of two Packer slider composables with the captured text, MediaSource, TextStyle,
 * count and both Function1 callbacks, as a Function2 of the composer and an ignored int. kind 0
 * calls Packer.slider, and any other value calls Packer.sliderVariant.
 */
package app.compose5;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.media.MediaSource;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final int kind;
    public final String text;
    public final MediaSource modifier;
    public final TextStyle style;
    public final int count;
    public final Function1 onSelected;
    public final Function1 onChanged;

    public SliderLambda(String str, MediaSource modifier, TextStyle style, int i, Function1 function12, Function1 function13, int n, int value) {
        // kind comes from the last constructor argument, and count from the fourth.
        this.kind = value;
        this.text = str;
        this.modifier = modifier;
        this.style = style;
        this.count = i;
        this.onSelected = function12;
        this.onChanged = function13;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // No flags are captured, so both branches start from the constant 1 before
        // ComposeUtils.updateChangedFlags.
        int flags = 1;
        int value2 = kind;
        String str = text;
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        switch (value2) {
            // Case 0 returns directly, while the default branch falls through to the final return;
            // both yield Unit.
            case 0:
                flags = ComposeUtils.updateChangedFlags(flags);
                Packer.slider(str, this.modifier, this.style, count, onSelected, onChanged, composer2, flags);
                return Unit.INSTANCE;
            default:
                flags = ComposeUtils.updateChangedFlags(flags);
                Packer.sliderVariant(str, this.modifier, this.style, count, onSelected, onChanged, composer2, flags);
        }
        return Unit.INSTANCE;
    }
}
