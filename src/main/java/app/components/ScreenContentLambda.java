/*
 * Replays one of two composable calls with a supplied Composer, chosen by branch. Branch 0 sends a
 * DarshanList, a timestamp and a ComposableLambda to ContentStates.renderPagingItems. Branch 1
 * sends a MuhuratSlot, a timestamp and a Modifier to SunMoonTimesUi.timingEntry. host and state
 * are typed Object so one class covers both, and the casts in invoke rely on which constructor was
 * used.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.dashboard.MuhuratSlot;
import app.ui9.SunMoonTimesUi;
import composable.ComposableLambda;
import darshan.DarshanList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {
    public final int branch;
    public final Object host;
    public final long timestamp;
    public final Object state;
    public final int flags;

    /**
     * This constructor sets branch to 0, so invoke reads host as a DarshanList and state as a
     * ComposableLambda.
     */
    public ScreenContentLambda(final DarshanList host, final long timestamp, final ComposableLambda state, final int branch, final int flags) {
        this.branch = 0;
        this.host = host;
        this.timestamp = timestamp;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int n;
        switch (this.branch) {
            case 0: {
                final DarshanList darshanList = (DarshanList) this.host;
                final long timestamp = this.timestamp;
                final ComposableLambda composableLambda = (ComposableLambda) this.state;
                final Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Branch 0 passes a fixed mask built from 393 and hands flags over unchanged as
                // the final argument.
                n = ComposeUtils.updateChangedFlags(393);
                ContentStates.renderPagingItems(darshanList, timestamp, composableLambda, composer, n, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                final MuhuratSlot it = (MuhuratSlot) this.host;
                final long timestamp2 = this.timestamp;
                final Modifier modifier2 = (Modifier) this.state;
                final Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Here flags itself becomes the mask, with bit 0 set before updateChangedFlags;
                // for example, flags 6 becomes 7.
                n = ComposeUtils.updateChangedFlags(this.flags | 0x1);
                SunMoonTimesUi.timingEntry(it, timestamp2, modifier2, composer2, n);
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenContentLambda(final MuhuratSlot host, final long timestamp, final Modifier state, final int flags) {
        // The MuhuratSlot constructor always selects the default branch, so host and state are
        // cast to MuhuratSlot and Modifier.
        this.branch = 1;
        this.host = host;
        this.timestamp = timestamp;
        this.state = state;
        this.flags = flags;
    }
}
