/*
 * Captures the arguments of AppComponentsKt.InteractionBarCell so the composable can be called
 * again later with a Composer. The captured values are handed back in constructor order. The only
 * change is that change gets bit 0 set and goes through ComposeUtils.updateChangedFlags before it
 * is passed.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import graphics.IconPainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final Function0 $onClick;
    public final String $subtitle;
    public final long $tag;
    public final IconPainter $title;
    public final int $change;
    public final String $config;
    public final String $label;

    public ActionLambda(final IconPainter title, final String subtitle, final String config, final long tag, final Function0 onClick, final String label, final int change) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$config = config;
        this.$tag = tag;
        this.$onClick = onClick;
        this.$label = label;
        this.$change = change;
    }

    /**
     * The Integer argument is only cast and unboxed and its value is not used. Any other type
     * throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        AppComponentsKt.InteractionBarCell(this.$title, this.$subtitle, this.$config, this.$tag, this.$onClick, this.$label, composer, ComposeUtils.updateChangedFlags($change | 0x1));
        return Unit.INSTANCE;
    }
}
