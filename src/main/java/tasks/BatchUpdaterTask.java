/*
 * Deferred call that runs one of three BatchUpdater static methods on a captured updater, chosen
 * by the $r8$classId given at construction.
 */
package tasks;

import com.moengage.core.internal.data.reports.BatchUpdater;

import kotlin.jvm.functions.Function0;

public final class BatchUpdaterTask implements Function0 {
    public final int $r8$classId;
    public final BatchUpdater f$0;

    public BatchUpdaterTask(BatchUpdater batchUpdater, int i) {
        this.$r8$classId = i;
        this.f$0 = batchUpdater;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 runs a and 1 runs c; any other value, such as 2, runs b.
        switch (this.$r8$classId) {
            case 0:
                return BatchUpdater.a(this.f$0);
            case 1:
                return BatchUpdater.c(this.f$0);
            default:
                return BatchUpdater.b(this.f$0);
        }
    }
}
