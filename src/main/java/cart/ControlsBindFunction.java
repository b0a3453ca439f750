/*
 * Replays an AstroAddonBanner call with the stored banner state and modifier when invoked with a
 * Composer and an Integer. Every kind reaches the same call with the same arguments, flags merged
 * from the constant 1, and the result Unit.INSTANCE.
 */
package cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navigation.router.AppHelpersKt;

public final class ControlsBindFunction implements Function2 {
    public final int kind;
    public final AddonBannerState state;
    public final Modifier modifier;

    /**
     * Only state, modifier and kind are kept; the changed argument plays no part in invoke.
     */
    public ControlsBindFunction(AddonBannerState state, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Cases 0, 1 and default are identical, so any kind value produces the same banner call.
        switch (kind) {
            case 0: {
                // The constant 1 is merged, so the flags stay the same across invocations.
                int flags = ComposeUtils.mergeChangedFlags(1);
                AppHelpersKt.AstroAddonBanner(state, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ComposeUtils.mergeChangedFlags(1);
                AppHelpersKt.AstroAddonBanner(state, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.mergeChangedFlags(1);
                AppHelpersKt.AstroAddonBanner(state, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
