package app.ui3;

import androidx.compose.runtime.Composer;
import runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the seek bar, with the values captured at the last composition.
 */
public final class TitleBarHost implements Function2 {
    public final float progress;
    public final Function1 onProgressChange;
    public final Modifier modifier;
    public final int steps;
    public final boolean enabled;
    public final float thumbSize;

    public TitleBarHost(float progress, Function1 onProgressChange, Modifier modifier, int steps, boolean enabled,
            float thumbSize, int changed) {
        this.progress = progress;
        this.onProgressChange = onProgressChange;
        this.modifier = modifier;
        this.steps = steps;
        this.enabled = enabled;
        this.thumbSize = thumbSize;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are fixed at 385 rather than taken from the caller, so every restart passes
        // the same changed mask.
        int flags = Updater.updateChangedFlags(385);
        MusicPlayerScreenKt.SeekBar(progress, onProgressChange, this.modifier, steps, enabled, thumbSize, composer,
                flags);
        return Unit.INSTANCE;
    }
}
