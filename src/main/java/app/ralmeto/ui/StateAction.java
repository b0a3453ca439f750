/*
 * Renders a SummaryCard as a Function2 of a Composer and an int, passing the stored payload,
 * callback and Modifier through unchanged.
 */
package app.ralmeto.ui;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.SummaryCardPayload;

import androidx.compose.ui.Modifier;

public final class StateAction implements Function2 {
    public final int variant;
    public final SummaryCardPayload summaryCard;
    public final Function1 onAction;
    public final Modifier modifier;

    /**
     * The fourth argument is accepted but not stored, and the fifth becomes variant.
     */
    public StateAction(SummaryCardPayload summaryCardPayload, Function1 function1, Modifier modifier2, int i, int i2) {
        this.variant = i2;
        this.summaryCard = summaryCardPayload;
        this.onAction = function1;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast happens before the switch, so a non-Composer first argument throws for every
        // variant.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // All three branches make the identical call, so any variant value renders the same card
        // with flags of updateChangedFlags(1).
        switch (this.variant) {
            case 0: {
                RalmetoComponentsKt.SummaryCard(this.summaryCard, this.onAction, this.modifier, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                RalmetoComponentsKt.SummaryCard(this.summaryCard, this.onAction, this.modifier, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                RalmetoComponentsKt.SummaryCard(this.summaryCard, this.onAction, this.modifier, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
