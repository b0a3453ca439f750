/*
 * Stores the arguments of one renderTransitionScreen call and replays them when invoked as a
 * Function2 taking a Composer and an int. The int is read and ignored. The changed value passed on
 * is ComposeUtils.resolveChanged(1) on every call, independent of the instance.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.reels.ReelPageState;
import app.reels.ReelTransitionScreenTheme;
import androidx.compose.ui.Modifier;

public final class PlayerLambda implements Function2 {
    public final long elapsed;
    public final boolean enabled;
    public final Function0 onAccept;
    public final Function0 onDecline;
    public final Modifier modifier;
    public final ReelPageState model;
    public final ReelTransitionScreenTheme profile;

    public PlayerLambda(ReelPageState reelPageState, ReelTransitionScreenTheme reelTransitionScreenTheme, long j, boolean z, Function0 function0, Function0 function02, Modifier modifier, int flags) {
        this.model = reelPageState;
        this.profile = reelTransitionScreenTheme;
        this.elapsed = j;
        this.enabled = z;
        // onAccept and onDecline are forwarded in that order as the fifth and sixth arguments, so
        // swapping them at construction swaps the two actions.
        this.onAccept = function0;
        this.onDecline = function02;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj2) {
        Composer composer = (Composer) composerArg;
        ((Number) obj2).intValue();
        int changed = ComposeUtils.resolveChanged(1);
        // The arguments keep the constructor's order, with the composer and the changed value
        // appended last.
        TransitionScreens.renderTransitionScreen(this.model, this.profile, this.elapsed, this.enabled, this.onAccept, this.onDecline, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
