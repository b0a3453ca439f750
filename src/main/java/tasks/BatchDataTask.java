/*
 * Deferred call that runs one of two ReportsHandler static methods on a captured handler and batch
 * data, chosen by the $r8$classId fixed at construction.
 */
package tasks;

import com.moengage.core.internal.data.reports.ReportsHandler;
import com.moengage.core.internal.model.data.BatchData;

import kotlin.jvm.functions.Function0;

public final class BatchDataTask implements Function0 {
    public final int $r8$classId;
    public final BatchData f$1;
    public final ReportsHandler f$0;

    public BatchDataTask(ReportsHandler reportsHandler, BatchData batchData, int i) {
        this.$r8$classId = i;
        this.f$0 = reportsHandler;
        this.f$1 = batchData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 reaches v; every other value, such as 1 or 5, runs q with f$0 then f$1.
        switch (this.$r8$classId) {
            case 0:
                return ReportsHandler.v(this.f$0, this.f$1);
            default:
                return ReportsHandler.q(this.f$0, this.f$1);
        }
    }
}
