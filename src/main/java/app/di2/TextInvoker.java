/*
 * Replays one package-card call. It captures the payload, the selected and enabled state, both
 * callbacks, the CTA text and the modifier, and on invoke passes them with the Composer to e_2.n.
 */
package app.di2;

import com.bumptech.glide.e_2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import puja.payload.PackageCardPayload;

import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda for the package card composable.
 */
public final class TextInvoker implements Function2 {
    public final boolean selected;
    public final String cta;
    public final Function0 onInfo;
    public final boolean enabled;
    public final PackageCardPayload payload;
    public final Modifier modifier;
    public final Function0 onSelect;
    /**
     * Changed-flag word from the original call. invoke sets its lowest bit before adjusting it.
     */
    public final int changedFlags;

    public TextInvoker(PackageCardPayload payload, boolean selected, boolean enabled, Function0 onSelect, String cta,
            Function0 onInfo, Modifier modifier, int changedFlags) {
        this.payload = payload;
        this.selected = selected;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.cta = cta;
        this.onInfo = onInfo;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example, a stored changedFlags of 6 becomes 7 before ComposeUtils.updateChangedFlags
        // sees it, while an odd value is left as is.
        int i = ComposeUtils.updateChangedFlags(changedFlags | 1);
        e_2.n(payload, selected, enabled, onSelect, cta, onInfo, modifier, $composer, i);
        return Unit.INSTANCE;
    }
}
