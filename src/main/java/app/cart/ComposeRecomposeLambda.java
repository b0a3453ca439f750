/*
 * Calls one of three composables again with the arguments captured at construction, acting as a
 * function of a composer and a change mask. kind picks the target: 0 is a CTA button, 1 is a
 * toggle, and any other value is a video player view. modifier, both flags, changed and defaults
 * go to every target. owner and state hold values specific to each target and are cast in each
 * branch.
 */
package app.cart;

import app.components.AppComponentsKt;
import app.components.AudioPlayerHolder;
import app.compose3.DimensionConstants;
import app.compose3.ToggleStyle;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import teltaza.data.CheckoutCta;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeRecomposeLambda implements Function2 {
    public final int kind;
    public final boolean flagA;
    public final boolean flagB;
    public final Modifier modifier;
    public final Object owner;
    public final Object state;
    public final int changed;
    public final int defaults;

    /**
     * General constructor. The caller picks kind, and owner and state must match the casts in that
     * branch; for example, kind 1 needs a Function1 and a ToggleStyle.
     */
    public ComposeRecomposeLambda(Object owner, Object state, Modifier modifier, boolean flagA, boolean flagB, int changed, int defaults, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.modifier = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0: {
                CheckoutCta checkoutCta = (CheckoutCta) this.owner;
                Function0 action = (Function0) this.state;
                ((Integer) changedArg).getClass();
                // The cast and getClass call above throw if the second argument is null or not an
                // Integer; its value is not otherwise used. Bit 0 of the stored changed mask is
                // set before ComposeUtils.updateFlags, so 4 becomes 5.
                int flags = ComposeUtils.updateFlags(this.changed | 1);
                MapUtils.ctaButton(checkoutCta, action, this.modifier, this.flagA, this.flagB, (Composer) composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 callback = (Function1) this.owner;
                ToggleStyle style = (ToggleStyle) this.state;
                ((Integer) changedArg).getClass();
                int flags = ComposeUtils.updateFlags(this.changed | 1);
                DimensionConstants.toggle(this.flagA, callback, this.modifier, this.flagB, style, (Composer) composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                AudioPlayerHolder audioPlayerHolder = (AudioPlayerHolder) this.owner;
                String str = (String) this.state;
                ((Integer) changedArg).getClass();
                int flags = ComposeUtils.updateFlags(this.changed | 1);
                AppComponentsKt.VideoPlayerView(audioPlayerHolder, str, this.modifier, this.flagA, this.flagB, (Composer) composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Toggle constructor. It fixes kind to 1 and stores the callback in owner and the style in
     * state, which is where case 1 of invoke reads them.
     */
    public ComposeRecomposeLambda(boolean flagA, Function1 callback, Modifier modifier, boolean flagB, ToggleStyle style, int changed, int defaults) {
        this.kind = 1;
        this.flagA = flagA;
        this.owner = callback;
        this.modifier = modifier;
        this.flagB = flagB;
        this.state = style;
        this.changed = changed;
        this.defaults = defaults;
    }
}
