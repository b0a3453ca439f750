/*
 * Stores the arguments of one PlayerComposables.PlayerContent call and replays them when invoked
 * as a two-argument Kotlin function. The first invoke argument is cast to r2.o_2 and passed
 * through. The second is only cast to Integer, so null or another type throws. The stored flags
 * are adjusted before forwarding, and changed is passed on as stored.
 */
package app.analytics8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerContentLambda implements Function2 {

    public final String artboardName;

    public final boolean autoPlay;

    public final boolean loop;

    public final VideoPlayer controller;

    public final f3.r_2 fitMode;

    public final Function1 onStop;

    public final boolean paused;

    public final Function1 onStart;

    public final r2.z0_2 state;

    public final int flags;

    public final int changed;

    /**
     * Constructor order differs from field order: fitMode comes first, and onStop comes after
     * state.
     */
    public PlayerContentLambda(f3.r_2 fitMode,
                               String artboardName,
                               boolean autoPlay,
                               boolean loop,
                               VideoPlayer controller,
                               boolean paused,
                               Function1 onStart,
                               r2.z0_2 state,
                               Function1 onStop,
                               int flags,
                               int changed) {
        this.fitMode = fitMode;
        this.artboardName = artboardName;
        this.autoPlay = autoPlay;
        this.loop = loop;
        this.controller = controller;
        this.paused = paused;
        this.onStart = onStart;
        this.state = state;
        this.onStop = onStop;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r2.o_2 composer = (r2.o_2) composerArg;
        ((Integer) changedArg).getClass();

        // Setting bit 0 before r2.i_2.N means flags 6 goes in as 7, while odd flags such as 7 go
        // in unchanged.
        int updatedFlags = r2.i_2.N(flags | 1);
        f3.r_2 fitMode = this.fitMode;
        String artboardName = this.artboardName;
        boolean autoPlay = this.autoPlay;
        boolean loop = this.loop;
        VideoPlayer controller = this.controller;
        boolean paused = this.paused;
        Function1 onStart = this.onStart;
        r2.z0_2 state = this.state;
        Function1 onStop = this.onStop;
        int changed = this.changed;

        // Arguments go out in constructor order, with the cast first argument and the computed
        // flags placed just before changed.
        PlayerComposables.PlayerContent(fitMode, artboardName, autoPlay, loop, controller, paused, onStart, state, onStop, composer, updatedFlags, changed);

        return Unit.INSTANCE;
    }
}
