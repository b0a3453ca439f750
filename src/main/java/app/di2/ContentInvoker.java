/*
 * Captures the arguments of one countdown-content call so the composable can be run again. invoke
 * takes the Composer, discards the integer second argument, and calls d_2.o with the stored
 * payload, items, timestamp, flags, callbacks and modifier.
 */
package app.di2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import com.bumptech.glide.d_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import puja.payload.L2CountdownTimerPayload;

import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda for the countdown content composable.
 */
public final class ContentInvoker implements Function2 {
    public final long timestamp;
    public final Function0 onClose;
    public final boolean showCta;
    public final List items;
    public final L2CountdownTimerPayload payload;
    public final boolean showProof;
    public final Function0 onCtaClick;
    public final Modifier modifier;

    /**
     * The changed argument is accepted but not stored. invoke uses a fixed constant in its place.
     */
    public ContentInvoker(L2CountdownTimerPayload payload, List items, long timestamp, boolean showCta, boolean showProof,
            Function0 onCtaClick, Function0 onClose, Modifier modifier, int changed) {
        this.payload = payload;
        this.items = items;
        this.timestamp = timestamp;
        this.showCta = showCta;
        this.showProof = showProof;
        this.onCtaClick = onCtaClick;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags come from a fixed constant rather than a captured value, so every invocation
        // passes the same input.
        int i = ComposeUtils.updateChangedFlags(12582913);
        d_2.o(payload, items, timestamp, showCta, showProof, onCtaClick, onClose, modifier, $composer, i);
        return Unit.INSTANCE;
    }
}
