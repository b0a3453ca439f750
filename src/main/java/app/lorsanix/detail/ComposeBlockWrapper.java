/*
 * Re-runs LanvomexMonthTodayPanel.ActionButtons with the captured payload and callback. invoke
 * takes the Composer, sets the lowest bit of the stored changed flags, adjusts them through
 * ComposeUtils, and calls the composable.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lanvomex.model.TodayPanelPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for {@code LanvomexMonthTodayPanel.ActionButtons}.
 */
public final class ComposeBlockWrapper implements Function2 {
    public final int changedFlags;
    public final int mode;
    public final Function1 callback;
    public final TodayPanelPayload payload;

    public ComposeBlockWrapper(TodayPanelPayload payload, Function1 callback, int changedFlags, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Both branches are identical, so mode has no effect. Any value, including values other
        // than 0, ends in the same ActionButtons call.
        switch (mode) {
            case 0: {
                // Example: a changedFlags of 0 becomes 1 before adjustment, and 2 becomes 3.
                int i = ComposeUtils.updateChangedFlags(changedFlags | 1);
                LanvomexMonthTodayPanel.ActionButtons(payload, callback, $composer, i);
                return Unit.INSTANCE;
            }
            default: {
                int i = ComposeUtils.updateChangedFlags(changedFlags | 1);
                LanvomexMonthTodayPanel.ActionButtons(payload, callback, $composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
