/*
 * A restart callback that re-runs the order status tracker composable with the arguments captured
 * when the tracker was first composed. The runtime calls invoke with a composer and an Integer,
 * and every kind takes the same path. That path sets the lowest bit of the stored changed flags,
 * passes the result through updateChangedFlags, and forwards the stored mask unchanged. Because
 * every argument is held in a final field, each re-run draws the same tracker without the original
 * call site being involved.
 */
package app.ordertracker;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdater implements Function2 {
    /**
     * Stored but has no effect, since every kind takes an identical branch in invoke.
     */
    public final int kind;
    public final TrackerModel $model;
    public final Modifier $modifier;
    public final Function2 $content;
    public final Function1 $onEvent;
    public final Function2 $trailingContent;
    public final Object $value;
    public final Function1 $onResult;
    /**
     * Flags from the original call. Each re-run ORs in 1 and adjusts the result before passing it
     * on.
     */
    public final int $changed;
    /**
     * Second flag word, forwarded unchanged to the tracker on every run.
     */
    public final int $changedMask;

    public RecomposeUpdater(TrackerModel model, Modifier modifier, Function2 content, Function1 onEvent,
            Function2 trailingContent, Object value, Function1 onResult, int changed, int changedMask, int kind) {
        this.kind = kind;
        this.$model = model;
        this.$modifier = modifier;
        this.$content = content;
        this.$onEvent = onEvent;
        this.$trailingContent = trailingContent;
        this.$value = value;
        this.$onResult = onResult;
        this.$changed = changed;
        this.$changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
            case 1: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The Integer argument is only cast, so anything else fails before the tracker
                // runs. For example, stored flags of 4 become 5 before updateChangedFlags adjusts
                // them.
                int flags = ComposeUtils.updateChangedFlags(this.$changed | 1);
                int i = this.$changedMask;
                OrderStatusTrackerKt.OrderStatusTracker(this.$model, this.$modifier, this.$content,
                        this.$onEvent, this.$trailingContent, this.$value, this.$onResult, composer, flags, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$changed | 1);
                int i = this.$changedMask;
                OrderStatusTrackerKt.OrderStatusTracker(this.$model, this.$modifier, this.$content,
                        this.$onEvent, this.$trailingContent, this.$value, this.$onResult, composer, flags, i);
                return Unit.INSTANCE;
            }
        }
    }
}
