/*
 * Deferred call that runs one of three SyncHandler static methods on a captured handler, chosen by
 * the $r8$classId given at construction.
 */
package tasks;

import com.moengage.core.internal.data.reports.SyncHandler;

import kotlin.jvm.functions.Function0;

public final class SyncHandlerTask implements Function0 {
    public final int $r8$classId;
    public final SyncHandler f$0;

    public SyncHandlerTask(SyncHandler syncHandler, int i) {
        this.$r8$classId = i;
        this.f$0 = syncHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 runs b and 1 runs c; any other value, such as 2 or -1, runs h.
        switch (this.$r8$classId) {
            case 0:
                return SyncHandler.b(this.f$0);
            case 1:
                return SyncHandler.c(this.f$0);
            default:
                return SyncHandler.h(this.f$0);
        }
    }
}
