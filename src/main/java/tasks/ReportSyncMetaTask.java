/*
 * Deferred call that runs one of two ReportsHandler static methods on a captured handler and sync
 * meta, chosen by the $r8$classId given at construction.
 */
package tasks;

import com.moengage.core.internal.data.reports.ReportsHandler;
import com.moengage.core.internal.model.data.ReportSyncMeta;

import kotlin.jvm.functions.Function0;

public final class ReportSyncMetaTask implements Function0 {
    public final int $r8$classId;
    public final ReportSyncMeta f$1;
    public final ReportsHandler f$0;

    public ReportSyncMetaTask(ReportsHandler reportsHandler, ReportSyncMeta reportSyncMeta, int i) {
        this.$r8$classId = i;
        this.f$0 = reportsHandler;
        this.f$1 = reportSyncMeta;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 reaches o; any other value, for example 1, runs c, passing f$0 then f$1.
        switch (this.$r8$classId) {
            case 0:
                return ReportsHandler.o(this.f$0, this.f$1);
            default:
                return ReportsHandler.c(this.f$0, this.f$1);
        }
    }
}
