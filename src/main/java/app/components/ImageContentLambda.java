/*
 * Captures the arguments of AppComponentsKt.LabelButton and replays them with a supplied Composer.
 * The first six values keep their constructor order. change gets bit 0 and passes through
 * ComposeUtils.updateChangedFlags, while the final int, stored as $config from the type parameter,
 * is passed unchanged as the last argument.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ImageContentLambda implements Function2 {
    public final boolean $enabled;
    public final float $seed;
    public final Modifier $style;
    public final String $text;
    public final Function0 $tooltip;
    public final long $zIndex;
    public final int $change;
    public final int $config;

    public ImageContentLambda(final String $text, final Function0 $tooltip, final Modifier $style, final boolean $enabled, final long $zIndex, final float $seed, final int change, final int type) {
        this.$text = $text;
        this.$tooltip = $tooltip;
        this.$style = $style;
        this.$enabled = $enabled;
        this.$zIndex = $zIndex;
        this.$seed = $seed;
        this.$change = change;
        this.$config = type;
    }

    /**
     * A non-Integer second argument fails the cast with ClassCastException, and null fails the
     * unboxing with NullPointerException.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        AppComponentsKt.LabelButton(this.$text, this.$tooltip, this.$style, this.$enabled, this.$zIndex, this.$seed, composer, ComposeUtils.updateChangedFlags($change | 0x1), this.$config);
        return Unit.INSTANCE;
    }
}
