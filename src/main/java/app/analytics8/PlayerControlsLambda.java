/*
 * Stores the arguments of one PlayerComposables.PlayerControls call, including two colours, three
 * callbacks and a modifier, and replays them when invoked as a two-argument Kotlin function. The
 * first argument is cast to r2.o_2 and forwarded. The second is only cast to Integer, so null or a
 * non-Integer throws.
 */
package app.analytics8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerControlsLambda implements Function2 {

    public final boolean autoPlay;

    public final boolean looping;

    public final long startColor;

    public final long endColor;

    public final Function0 onFirstFrame;

    public final Function0 onFinished;

    public final Function1 onError;

    public final f3.r_2 fitMode;

    public final int flags;

    public PlayerControlsLambda(boolean autoPlay, boolean looping,
                                long startColor, long endColor,
                                Function0 onFirstFrame,
                                Function0 onFinished,
                                Function1 onError,
                                f3.r_2 fitMode,
                                int flags) {
        this.autoPlay = autoPlay;
        this.looping = looping;
        this.startColor = startColor;
        this.endColor = endColor;
        this.onFirstFrame = onFirstFrame;
        this.onFinished = onFinished;
        this.onError = onError;
        this.fitMode = fitMode;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r2.o_2 composer = (r2.o_2) composerArg;
        ((Integer) changedArg).getClass();

        // Bit 0 of the stored flags is forced on before r2.i_2.N, so stored flags 4 go in as 5 and
        // stored flags 5 stay 5.
        int updatedFlags = r2.i_2.N(flags | 1);

        PlayerComposables.PlayerControls(autoPlay, looping, startColor, endColor, onFirstFrame, onFinished, onError, fitMode, composer, updatedFlags);

        return Unit.INSTANCE;
    }
}
