/*
 * Restart callback for a list composable. When Compose invokes it with a composer, it calls the
 * list-rendering function again with the captured listState, onUpdate and changed flags. Variant 0
 * targets AlarmHelpers.renderAlarmList; any other value passes the same arguments to p0_2.r.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import lazylist.ListState;

public final class ContentUpdateLambda implements Function2 {
    public final int variant;
    public final ListState listState;
    public final Function1 onUpdate;
    public final int changed;

    public ContentUpdateLambda(ListState listState, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.listState = listState;
        this.onUpdate = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                ((Integer) p1).intValue();
                // The incoming int is only cast and then dropped. What reaches the callee is the
                // stored changed flags, with the low bit ORed in.
                AlarmHelpers.renderAlarmList(this.listState, this.onUpdate, (Composer) p0, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p1).intValue();
                androidx.room.p0_2.r(this.listState, this.onUpdate, (Composer) p0, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
