/*
 * Stores every argument of one bottom-bar call, including two changed-flag words and a defaults
 * word, so that invoke can replay it. invoke takes the Composer, adjusts both flag words through
 * ComposeUtils.updateChangedFlags, and passes all values to p0_2.j.
 */
package app.di2;

import androidx.room.p0_2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import input.InputState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda for the bottom bar composable.
 */
public final class RenderInvoker implements Function2 {
    public final long strikePrice;
    public final long offer;
    public final InputState inputState;
    public final String label;
    public final boolean enabled;
    public final boolean loading;
    public final long price;
    public final String title;
    public final int changedFlags2;
    public final Function0 onClick;
    public final int changedFlags;
    public final String subtitle;
    public final int defaultFlags;
    public final Modifier modifier;

    /**
     * Parameter order differs from the field declaration order. invoke passes the values to p0_2.j
     * in this constructor's order.
     */
    public RenderInvoker(long price, Function0 onClick, Modifier modifier, String title, boolean enabled, String subtitle,
            String label, long offer, long strikePrice, InputState inputState, boolean loading,
            int changedFlags, int changedFlags2, int defaultFlags) {
        this.price = price;
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.label = label;
        this.offer = offer;
        this.strikePrice = strikePrice;
        this.inputState = inputState;
        this.loading = loading;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first flag word gets its lowest bit set before adjustment. The second goes in
        // unchanged, and defaultFlags is passed through without adjustment.
        int i = ComposeUtils.updateChangedFlags(changedFlags | 1);
        int i2 = ComposeUtils.updateChangedFlags(changedFlags2);
        p0_2.j(price, onClick, modifier, title, enabled, subtitle, label, offer, strikePrice, inputState, loading, $composer, i, i2, defaultFlags);
        return Unit.INSTANCE;
    }
}
