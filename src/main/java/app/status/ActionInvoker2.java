/*
 * Picks one of four composable button calls by kind and passes it the stored target, name and
 * callback along with the r2.o_2 value from the first invoke argument. A per-call constant goes
 * through r2.i_2.N. invoke always returns Unit.
 */
package app.status;

import app.ui3.MusicPlayerScreenKt;
import app.stories.StoryReactionsKt;
import app.logging2.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker2 implements Function2 {
    public final int kind;
    public final f3.r_2 target;
    public final Function0 callback;
    public final String name;

    /**
     * Instances built here always have kind 3. invoke handles that in its default branch by
     * calling Logger2.ActionButton.
     */
    public ActionInvoker2(final String name, final f3.r_2 target, final Function0 callback, final int kind) {
        this.kind = 3;
        this.name = name;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int kind = this.kind;
        final r2.o_2 composer = (r2.o_2)obj;
        ((Number)obj2).intValue();
        // The second argument is read as an int and then dropped. kind chooses the receiver: 2
        // goes to StoryCtaButton, 1 to QuickActionLabel, 0 to seeMoreButton, and anything else to
        // ActionButton.
        switch (kind) {
            default: {
                Logger2.ActionButton(r2.i_2.N(385), this.target, this.name, this.callback, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                StoryReactionsKt.StoryCtaButton(r2.i_2.N(1), this.target, this.name, this.callback, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                MusicPlayerScreenKt.QuickActionLabel(r2.i_2.N(3121), this.target, this.name, this.callback, composer);
                return Unit.INSTANCE;
            }
            case 0: {
                FilterComponentsKt.seeMoreButton(r2.i_2.N(1), this.target, this.name, this.callback, composer);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor keeps the caller's kind, so only instances built here can have kinds 0, 1
     * and 2.
     */
    public ActionInvoker2(final String name, final Function0 callback, final f3.r_2 target, final int i, final int kind) {
        this.kind = kind;
        this.name = name;
        this.callback = callback;
        this.target = target;
    }
}
