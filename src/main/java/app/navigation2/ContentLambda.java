/*
 * Captures the arguments of one ElementViews.renderCarouselCard call so it can run later as a
 * function of a composer and a change value. The constructor takes item before size, although the
 * fields declare size first. invoke passes item, size, enabled, selected, compact and modifier,
 * then the composer, the adjusted flags and defaults.
 */
package app.navigation2;

import composables.ElementViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final IconSize size;
    public final LanvomexContent item;
    public final f3.r_2 modifier;
    public final boolean selected;
    public final boolean compact;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ContentLambda(LanvomexContent item, IconSize size, boolean enabled, boolean selected, boolean compact, f3.r_2 modifier, int changed, int defaults) {
        this.item = item;
        this.size = size;
        this.enabled = enabled;
        this.selected = selected;
        this.compact = compact;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r2.o_2 composer = (r2.o_2) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the stored flags before r2.i_2.N, so a stored 2 goes in as 3. The
        // caller's change value must be a Number but is otherwise ignored.
        int updatedChanged = r2.i_2.N(this.changed | 1);
        ElementViews.renderCarouselCard(this.item, this.size, enabled, selected, compact, this.modifier, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
