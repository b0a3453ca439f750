/*
 * Stores the arguments of ReelScreenKt.renderReelText and replays the call when invoked as a
 * Function2 of Composer and int. Both variant branches do the same thing. They ignore the int, set
 * the lowest bit in changedFlags, pass the result through resolveChanged, and call renderReelText
 * with the stored values and defaultFlags.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.reels.ReelTextTheme;
import c5.KeyboardOptions;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final ReelTextTheme data;
    public final String title;
    public final Function1 onSelect;
    public final int count;
    public final Modifier modifier;
    /**
     * Despite its name, colors holds a KeyboardOptions value; it is passed as the seventh
     * argument.
     */
    public final KeyboardOptions colors;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * maxDuration comes from the long constructor parameter and is passed fourth, after onSelect.
     */
    public final long maxDuration;

    /**
     * The variant is the last parameter, and the changed and default flags come just before it.
     * Swapping those ints would still compile but would change the flags given to the renderer.
     */
    public ScreenContentLambda(String str, ReelTextTheme reelTextTheme, Function1 function1, long j, int i2, Modifier modifier2, KeyboardOptions keyboardOptions, int i3, int i4, int i) {
        this.variant = i;
        this.title = str;
        this.data = reelTextTheme;
        this.onSelect = function1;
        this.maxDuration = j;
        this.count = i2;
        this.modifier = modifier2;
        this.colors = keyboardOptions;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) obj2).intValue();
                // For example, changedFlags of 2 becomes 3 before resolveChanged, while
                // defaultFlags goes on unchanged.
                int changed = ComposeUtils.resolveChanged(this.changedFlags | 1);
                ReelScreenKt.renderReelText(title, data, onSelect, maxDuration, count, modifier, colors, composer, changed, defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) obj2).intValue();
                int changed = ComposeUtils.resolveChanged(this.changedFlags | 1);
                ReelScreenKt.renderReelText(title, data, onSelect, maxDuration, count, modifier, colors, composer, changed, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
