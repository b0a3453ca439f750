/*
 * Deferred call that runs one of three SyncHandler static methods on a captured handler and
 * string, chosen by the $r8$classId given at construction.
 */
package tasks;

import com.moengage.core.internal.data.reports.SyncHandler;

import kotlin.jvm.functions.Function0;

public final class SyncHandlerKeyTask implements Function0 {
    public final int $r8$classId;
    public final String f$1;
    public final SyncHandler f$0;

    public SyncHandlerKeyTask(SyncHandler syncHandler, String str, int i) {
        this.$r8$classId = i;
        this.f$0 = syncHandler;
        this.f$1 = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 runs g and 1 runs e; any other value, such as 2, runs d, passing f$0 then f$1.
        switch (this.$r8$classId) {
            case 0:
                return SyncHandler.g(this.f$0, this.f$1);
            case 1:
                return SyncHandler.e(this.f$0, this.f$1);
            default:
                return SyncHandler.d(this.f$0, this.f$1);
        }
    }
}
