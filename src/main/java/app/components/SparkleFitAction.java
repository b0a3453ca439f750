/*
 * Holds every argument of a RiveAnimationKt.RiveUrl call and replays that call when invoked with a
 * composer, returning Unit. The fields mirror RiveUrl's parameter order, so invoke passes them
 * straight through in the same sequence.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SparkleFitAction implements Function2 {
    public final String id;
    public final Modifier modifier;
    public final SparkleFit fit;
    public final Boolean loop;
    public final String artboard;
    public final String stateMachine;
    public final boolean autoplay;
    public final String animation;
    public final String contentDescription;
    public final Function0 onPlay;
    public final Function0 onStop;
    public final Function1 onError;
    public final int changed;
    public final int changed2;

    /**
     * autoplay comes before animation in this parameter list. Callers must keep that order,
     * because both neighbours are strings or booleans and a swap would put values into the wrong
     * fields.
     */
    public SparkleFitAction( String id, Modifier modifier,
              SparkleFit fit,
              Boolean loop,
              String artboard,
              String stateMachine,
              boolean autoplay,
              String animation,
              String contentDescription,
              Function0 onPlay,
              Function0 onStop,
              Function1 onError,
              int changed,
              int changed2) {
        this.id = id;
        this.modifier = modifier;
        this.fit = fit;
        this.loop = loop;
        this.artboard = artboard;
        this.stateMachine = stateMachine;
        this.autoplay = autoplay;
        this.animation = animation;
        this.contentDescription = contentDescription;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.onError = onError;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public final Object invoke(Object composer, Object forceRecomposition) {

        // Bit 1 is OR-ed into changed before conversion, so it is always set for the replayed
        // call, while changed2 is converted as given. For example, changed 4 becomes
        // updateChangedFlags(5), and changed 5 stays 5 before conversion.
        RiveAnimationKt.RiveUrl(this.id, this.modifier, this.fit, this.loop, this.artboard, this.stateMachine, this.autoplay, this.animation, this.contentDescription, this.onPlay, this.onStop, this.onError, (Composer)composer, ComposeUtils.updateChangedFlags(this.changed | 1), ComposeUtils.updateChangedFlags(this.changed2));
        return Unit.a;
    }
}
