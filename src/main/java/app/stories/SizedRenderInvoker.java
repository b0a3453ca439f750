/*
 * Replays a StoryProgressBar call with the captured primary, secondary, size and modifier, whereas
 * SizedInvoker's kind 0 uses Modifier.Companion.
 */
package app.stories;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for {@code StoryReactionsKt.StoryProgressBar}.
 */
public final class SizedRenderInvoker implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final int primary;
    public final int secondary;

    /**
     * changed is ignored. invoke passes 1 to ComposeUtils.updateChangedFlags, so the original
     * call's own flags are not reused.
     */
    public SizedRenderInvoker(int primary, int secondary, float size, Modifier modifier, int changed) {
        this.primary = primary;
        this.secondary = secondary;
        this.size = size;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        int i = ComposeUtils.updateChangedFlags(1);
        StoryReactionsKt.StoryProgressBar(primary, secondary, size, modifier, $composer, i);
        return Unit.INSTANCE;
    }
}
