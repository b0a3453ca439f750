/*
 * Replays a ReactionViews.playReaction call for a stored ReelsReaction, click callback and
 * modifier when invoked as a Function2 of Composer and int. The int is read and discarded before
 * the variant switch. Both branches call playReaction with resolveChanged(1), so the variant does
 * not change the result.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.reels3.ReelsReaction;
import androidx.compose.ui.Modifier;

public final class SwitchableLambda implements Function2 {
    public final int variant;
    public final ReelsReaction kind;
    public final Function0 onClick;
    public final Modifier modifier;

    public SwitchableLambda(ReelsReaction reelsReaction, Function0 function0, Modifier modifier2, int flags, int variant) {
        this.variant = variant;
        // kind is passed to playReaction unchanged as the first argument.
        this.kind = reelsReaction;
        this.onClick = function0;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0: {
                int changed = ComposeUtils.resolveChanged(1);
                // The composer goes fourth, after the modifier, with the changed value last.
                ReactionViews.playReaction(this.kind, this.onClick, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposeUtils.resolveChanged(1);
                ReactionViews.playReaction(this.kind, this.onClick, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
