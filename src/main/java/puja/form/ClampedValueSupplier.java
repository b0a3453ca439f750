package puja.form;

import app.compose4.ActionState;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the initial ticket count, capped at $maxTicketAllowed.
 */
public final class ClampedValueSupplier implements Function0<ActionState> {
    public final boolean $hasTickets;
    public final int $maxTicketAllowed;

    public ClampedValueSupplier(boolean z, int i) {
        this.$hasTickets = z;
        this.$maxTicketAllowed = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ActionState invoke() {
        // With tickets the initial value is the maximum; without, it is 1, e.g. max 0 still yields
        // 0.
        int i = this.$hasTickets ? this.$maxTicketAllowed : 1;
        // Never exceeds the maximum allowed value
        return new ActionState(i <= this.$maxTicketAllowed ? i : this.$maxTicketAllowed);
    }
}
