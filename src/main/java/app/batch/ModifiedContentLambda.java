/*
 * Lets the countdown-timer banner be drawn again from a Composer alone: it stores the payload, two
 * booleans and the caller's changed flags, and invoke forwards them to BannerKt.renderBanner with
 * a recomputed flags value.
 */
package app.batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import puja.payload.L2CountdownTimerPayload;
import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.puja.common.BannerKt;

/** Two-arg {@code (Composer, int) -> Unit} lambda that recomposes the banner. */
public final class ModifiedContentLambda implements Function2 {

    public final int changedFlags;
    public final L2CountdownTimerPayload model;
    public final boolean enabled;
    public final boolean selected;

    public ModifiedContentLambda(L2CountdownTimerPayload model, boolean enabled, boolean selected, int changedFlags) {
        this.model = model;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The stored flags get their lowest bit set before ComposeUtils.updateChangedFlags, for
        // example 4 becomes 5 and 5 stays 5.
        int $changed = ComposeUtils.updateChangedFlags(changedFlags | 1);
        BannerKt.renderBanner(model, enabled, selected, composer1, $changed);
        return Unit.INSTANCE;
    }
}
