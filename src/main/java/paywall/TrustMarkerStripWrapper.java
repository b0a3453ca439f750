/*
 * Replays a TitleText call with the captured text, modifier, changed mask and defaults mask,
 * taking only the composer from the invoke arguments; variant 0, variant 1 and any other value all
 * make the same call.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.navigation2.TextComponent;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import androidx.compose.ui.Modifier;

public final class TrustMarkerStripWrapper implements Function2 {
    public final int variant;
    public final TextComponent text;
    public final Modifier modifier;
    /**
     * Mask from the captured call; bit 0 is set before it is passed on.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument, unlike changed.
     */
    public final int defaults;

    /**
     * Parameters come in field order except variant, which is last.
     */
    public TrustMarkerStripWrapper(TextComponent textComponent, Modifier modifier2, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = textComponent;
        this.modifier = modifier2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                // OR-ing 1 sets bit 0 before updateChangedFlags, so a stored 4 goes in as 5.
                int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.modifier;
                MembershipCardKt.TitleText(this.text, modifier2, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                Modifier modifier22 = this.modifier;
                MembershipCardKt.TitleText(this.text, modifier22, composer, changedFlags2, this.defaults);
                return Unit.INSTANCE;
            default:
                int changedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                Modifier modifier23 = this.modifier;
                MembershipCardKt.TitleText(this.text, modifier23, composer, changedFlags3, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
