/*
 * Produces a new MutableIntState for a ticket count on each invoke, starting at the maximum when
 * tickets exist and at 1 otherwise.
 */
package puja.form;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.jvm.functions.Function0;

public final class ClampedValueSupplier implements Function0<MutableIntState> {
    public final boolean $hasTickets;
    public final int $maxTicketAllowed;

    public ClampedValueSupplier(boolean z, int i) {
        this.$hasTickets = z;
        this.$maxTicketAllowed = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableIntState invoke() {
        // With hasTickets false and max 5 this yields 1; with max 0 it yields 1, which the clamp
        // below turns into 0.
        int i = this.$hasTickets ? this.$maxTicketAllowed : 1;
        // Never exceeds the maximum allowed value
        return SnapshotIntStateKt.mutableIntStateOf(i <= this.$maxTicketAllowed ? i : this.$maxTicketAllowed);
    }
}
