/*
 * Deferred call that runs one of three BatchHelper static methods on a captured helper and batch
 * meta, chosen by the $r8$classId given at construction.
 */
package tasks;

import com.moengage.core.internal.data.reports.BatchHelper;
import com.moengage.core.internal.model.reports.BatchCreationMeta;

import kotlin.jvm.functions.Function0;

public final class BatchCreationTask implements Function0 {
    public final int $r8$classId;
    public final BatchCreationMeta f$1;
    public final BatchHelper f$0;

    public BatchCreationTask(BatchHelper batchHelper, BatchCreationMeta batchCreationMeta, int i) {
        this.$r8$classId = i;
        this.f$0 = batchHelper;
        this.f$1 = batchCreationMeta;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 calls s and 1 calls q; every other value, such as 2 or -1, falls to t. Both
        // captured objects are passed in the order f$0, then f$1.
        switch (this.$r8$classId) {
            case 0:
                return BatchHelper.s(this.f$0, this.f$1);
            case 1:
                return BatchHelper.q(this.f$0, this.f$1);
            default:
                return BatchHelper.t(this.f$0, this.f$1);
        }
    }
}
