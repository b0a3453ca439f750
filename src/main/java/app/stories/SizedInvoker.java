/*
 * One class replays two different composables, chosen by kind, which each constructor fixes. Kind
 * 0 calls StoryProgressBar with primary, secondary, size and Modifier.Companion. Kind 1 calls
 * TaskPillAnimation with size, flags adjusted from primary, and secondary.
 */
package app.stories;

import app.components.TaskPillKt;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda shared by the story progress bar (kind 0) and the task pill animation (kind 1).
 */
public final class SizedInvoker implements Function2 {
    public final int kind;
    public final int primary;
    public final int secondary;
    public final float size;


    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                int i = ComposeUtils.updateChangedFlags(1);
                StoryReactionsKt.StoryProgressBar(primary, secondary, size, Modifier.Companion, $composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // In kind 1, primary serves as the changed-flag word, so a primary of 4 gives an
                // adjusted input of 5.
                int i = ComposeUtils.updateChangedFlags(primary | 1);
                TaskPillKt.TaskPillAnimation(size, i, secondary, $composer);
                return Unit.INSTANCE;
            }
        }
    }

    public SizedInvoker(float size, int primary, int secondary) {
        kind = 1;
        this.size = size;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The changed argument is not stored, and kind 0 passes a fixed 1 to updateChangedFlags.
     */
    public SizedInvoker(int primary, float size, int secondary, int changed) {
        kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.size = size;
    }
}
