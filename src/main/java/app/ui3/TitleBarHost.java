/*
 * Restarts the SeekBar composable with the progress, callback, modifier, steps, enabled flag and
 * thumb size captured from an earlier call, and derives its flags from the stored changed mask.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitleBarHost implements Function2 {
    public final float progress;
    public final Function1 onProgressChange;
    public final Modifier modifier;
    public final int steps;
    public final boolean enabled;
    public final float thumbSize;
    /**
     * Changed mask of the original SeekBar call. The changed argument to invoke is not used beyond
     * its cast.
     */
    private final int changed;

    public TitleBarHost(float progress, Function1 onProgressChange, Modifier modifier, int steps, boolean enabled,
            float thumbSize, int changed) {
        this.progress = progress;
        this.onProgressChange = onProgressChange;
        this.modifier = modifier;
        this.steps = steps;
        this.enabled = enabled;
        this.thumbSize = thumbSize;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are taken from the caller's changed mask, with the force bit set for the restart.
        int flags = Updater.updateChangedFlags(changed | 1);
        MusicPlayerScreenKt.SeekBar(progress, onProgressChange, this.modifier, steps, enabled, thumbSize, composer,
                flags);
        return Unit.INSTANCE;
    }
}
