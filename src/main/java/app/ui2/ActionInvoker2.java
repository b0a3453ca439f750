/*
 * Holds the arguments for one of two composable calls and replays them when invoked with an r2.o_2
 * value and an int. The constructor fixes which call runs: the first builds kind 0 for
 * MandirScreenKt.MandirContent, the second builds kind 1 for CtaUtils.SkuCartSection. The two
 * kinds share the generic Object fields, so each field's real type depends on kind, and invoke
 * casts the fields back to match.
 */
package app.ui2;

import java.util.Map;

import app.widgets.SkuCartSectionWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import analytics4.AnalyticsTracker;
import app.cta.CtaUtils;
import app.music.player.PlaybackController;
import app.task2.TaskStore;
import app.dorretro.DorreTroController;
import app.dorretro.DorreTroQueueStore;

public final class ActionInvoker2 implements Function2 {
    public final int kind;
    public final int tag;
    public final Object target;
    public final f3.r_2 owner;
    public final Object source;
    public final Object map;
    public final Object handler;
    public final Object extra;
    public final Object callback;
    /**
     * tag and mask swap roles by kind. In kind 0, tag is MandirContent's first argument and mask
     * feeds the changed value. In kind 1, tag feeds the changed value and mask is SkuCartSection's
     * last argument.
     */
    public final int mask;

    public ActionInvoker2(final int tag, final String target, final f3.r_2 owner, final DorreTroController source, final TaskStore map, final DorreTroQueueStore handler, final PlaybackController extra, final AnalyticsTracker callback, final int mask) {
        this.kind = 0;
        this.tag = tag;
        this.target = target;
        this.owner = owner;
        this.source = source;
        this.map = map;
        this.handler = handler;
        this.extra = extra;
        this.callback = callback;
        this.mask = mask;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        if (kind == 0) {
            final String text = (String)this.target;
            final DorreTroController source = (DorreTroController)this.source;
            final TaskStore map = (TaskStore)this.map;
            final DorreTroQueueStore handler = (DorreTroQueueStore)this.handler;
            final PlaybackController extra = (PlaybackController)this.extra;
            final AnalyticsTracker callback = (AnalyticsTracker)this.callback;
            ((Number)o2).intValue();
            // OR-ing in 0x1 sets the lowest bit before the value goes to r2.i_2.N. For example, a
            // mask of 6 becomes 7, and 7 stays 7.
            final int changed = r2.i_2.N(this.mask | 0x1);
            MandirScreenKt.MandirContent(this.tag, text, this.owner, source, map, handler, extra, callback, (r2.o_2)o, changed);
            return unit;
        }
        else {
            // These casts match the argument types of the kind 1 constructor. Because each
            // constructor fixes kind, the fields always hold the types that branch expects.
            final SkuCartSectionWidget target = (SkuCartSectionWidget)this.target;
            final Function2 source2 = (Function2)this.source;
            final Map map2 = (Map)this.map;
            final Function2 handler2 = (Function2)this.handler;
            final Function2 extra2 = (Function2)this.extra;
            final Function1 callback2 = (Function1)this.callback;
            ((Number)o2).intValue();
            final int changed2 = r2.i_2.N(this.tag | 0x1);
            CtaUtils.SkuCartSection(target, source2, map2, handler2, extra2, callback2, this.owner, (r2.o_2)o, changed2, this.mask);
            return unit;
        }
    }

    public ActionInvoker2(final SkuCartSectionWidget target, final Function2 source, final Map map, final Function2 handler, final Function2 extra, final Function1 callback, final f3.r_2 owner, final int tag, final int mask) {
        this.kind = 1;
        this.target = target;
        this.source = source;
        this.map = map;
        this.handler = handler;
        this.extra = extra;
        this.callback = callback;
        this.owner = owner;
        this.tag = tag;
        this.mask = mask;
    }
}
