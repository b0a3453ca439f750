/*
 * Captures the arguments of AppHelpers.screenContent and replays them when invoked as a
 * two-argument function with a Composer and an Integer. The stored state, both Function0 actions,
 * the modifier and defaults pass through unchanged. Flags come from changed with bit 0 set, and
 * the result is Unit.INSTANCE. The three switch branches are identical, so kind does not change
 * the call.
 */
package cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import astro.AppHelpers;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScreenContentFunction implements Function2 {
    public final int kind;
    public final ScreenState state;
    public final Function0 firstAction;
    public final Modifier modifier;
    public final Function0 secondAction;
    /**
     * Forwarded as the last screenContent argument exactly as given; only changed is altered
     * before the call.
     */
    public final int changed;
    public final int defaults;

    public ScreenContentFunction(ScreenState state, Function0 firstAction, Modifier modifier, Function0 secondAction, int changed, int defaults, int kind) {
        this.kind = kind;
        this.state = state;
        this.firstAction = firstAction;
        this.modifier = modifier;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj3) {
        // Cases 0, 1 and default make the same call, so any kind value gives the same result.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj3).intValue();
                // Sets bit 0 before merging: changed 2 becomes 3, and changed 3 stays 3.
                int flags = ComposeUtils.mergeChangedFlags(changed | 1);
                AppHelpers.screenContent(state, firstAction, modifier, secondAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj3).intValue();
                int flags = ComposeUtils.mergeChangedFlags(changed | 1);
                AppHelpers.screenContent(state, firstAction, modifier, secondAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj3).intValue();
                int flags = ComposeUtils.mergeChangedFlags(changed | 1);
                AppHelpers.screenContent(state, firstAction, modifier, secondAction, composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
