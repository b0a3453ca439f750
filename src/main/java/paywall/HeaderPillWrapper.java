/*
 * Replays a HeaderLabel call with the content, padding, modifier and changed mask captured at
 * construction, taking only the composer from the invoke arguments; whatever the variant, the same
 * call is made.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paywall.model.HeaderContent;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import androidx.compose.ui.Modifier;

public final class HeaderPillWrapper implements Function2 {
    public final int variant;
    public final HeaderContent content;
    public final float padding;
    public final Modifier modifier;
    /**
     * Mask from the captured call; only its bit 0 is altered before it is passed on.
     */
    public final int changed;

    /**
     * Parameter order differs from field order, with variant given last.
     */
    public HeaderPillWrapper(HeaderContent headerContent, float f, Modifier modifier2, int changed, int variant) {
        this.variant = variant;
        this.content = headerContent;
        this.padding = f;
        this.modifier = modifier2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                // OR-ing 1 sets bit 0 before updateChangedFlags runs, so a stored mask of 6 goes
                // in as 7 and one of 7 stays 7.
                int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.modifier;
                PaywallHeaderBarKt.HeaderLabel(this.content, this.padding, modifier2, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                Modifier modifier22 = this.modifier;
                PaywallHeaderBarKt.HeaderLabel(this.content, this.padding, modifier22, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
