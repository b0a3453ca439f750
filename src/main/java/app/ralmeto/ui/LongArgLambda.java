/*
 * Draws one of three divider calls with a stored long, chosen by variant, as a Function2 of a
 * Composer and an int.
 */
package app.ralmeto.ui;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.profile2.ProfileComposablesKt;

import app.lorsanix.detail.LorsanixDetailTimingsKt;

public final class LongArgLambda implements Function2 {
    public final int variant;
    public final long value;

    // The first argument is accepted but not stored.
    public LongArgLambda(int changed, int variant, long value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed and dropped; only the Composer reaches the divider.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Variants 0 and 1 each pick a call, and any other value, negatives included, draws the
        // profile divider.
        switch (this.variant) {
            case 0: {
                // Flags are always updateChangedFlags(1), whatever was passed to the constructor.
                RalmetoComponentsKt.Divider(this.value, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                LorsanixDetailTimingsKt.TimingDivider(this.value, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ProfileComposablesKt.ProfileDivider(this.value, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
