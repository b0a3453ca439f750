/*
 * Replays AppHelper.playerView with the stored CardState and modifier when invoked with a Composer
 * and an Integer. Both switch branches make the same call with flags merged from the constant 1
 * and return Unit.INSTANCE.
 */
package cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import helper.AppHelper;
import androidx.compose.ui.Modifier;

public final class PlayerBindFunction implements Function2 {
    public final int kind;
    public final CardState state;
    public final Modifier modifier;

    public PlayerBindFunction(CardState state, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The cast throws ClassCastException for a non-Integer and NullPointerException for null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 and every other value take identical paths, so kind has no effect on the output.
        switch (kind) {
            case 0: {
                int flags = ComposeUtils.mergeChangedFlags(1);
                AppHelper.playerView(state, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.mergeChangedFlags(1);
                AppHelper.playerView(state, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
