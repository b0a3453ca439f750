/*
 * Captures the arguments of ItemListResult.render and replays them when called with a Composer.
 * label, value, modifier2, context and painter go out in constructor order. change gets bit 0 and
 * passes through ComposeUtils.updateChangedFlags, and change2 is passed raw as the last argument.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import graphics.IconPainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SliderLambda implements Function2 {
    public final IconComponent $label;
    public final Modifier $modifier2;
    public final long $painter;
    public final float $value;
    public final int $change;
    public final IconPainter $context;
    public final int $change2;

    public SliderLambda(final IconComponent label, final float value, final Modifier modifier2, final IconPainter context, final long painter, final int change, final int change2) {
        this.$label = label;
        this.$value = value;
        this.$modifier2 = modifier2;
        this.$context = context;
        this.$painter = painter;
        this.$change = change;
        this.$change2 = change2;
    }

    /**
     * The Integer argument is only cast and unboxed, so a wrong type or null throws instead of
     * rendering.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        ItemListResult.render(this.$label, this.$value, this.$modifier2, this.$context, this.$painter, composer, ComposeUtils.updateChangedFlags($change | 0x1), this.$change2);
        return Unit.INSTANCE;
    }
}
